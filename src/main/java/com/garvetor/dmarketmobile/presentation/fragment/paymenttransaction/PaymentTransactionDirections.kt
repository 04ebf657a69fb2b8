/*
 * Builds the navigation action from the payment transaction screen to the balance result screen,
 * and puts the chosen BalanceResultScreenType into the argument Bundle under the key "type".
 */
package com.garvetor.dmarketmobile.presentation.fragment.paymenttransaction

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources3.ResourceIds
import com.garvetor.dmarketmobile.presentation.fragment.balanceresult.BalanceResultScreenType
import java.io.Serializable

@SuppressLint("RestrictedApi")
public class PaymentTransactionDirections private constructor() {
  private data class ActionPaymentTransactionToBalanceResult(
    public val type: BalanceResultScreenType,
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.actionPaymentTransactionToBalanceResult

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type is checked against Parcelable first and then Serializable. If it matches
        // neither, the exception is thrown when arguments is read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(BalanceResultScreenType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BalanceResultScreenType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(BalanceResultScreenType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * This is the only way to build the action, because the data class is private.
     */
    public fun toBalanceResult(type: BalanceResultScreenType): NavDirections =
        ActionPaymentTransactionToBalanceResult(type)
  }
}
