/*
 * Builds the navigation action that opens another payment country screen on top of the current
 * one. It carries a states-mode flag and an optional country. The companion factory hides the
 * private NavDirections class. That class's arguments getter writes both values into a fresh
 * Bundle on each read.
 */
package com.garvetor.dmarketmobile.presentation.fragment.paymentcountry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garvetor.dmarketmobile.model.PaymentCountry
import java.io.Serializable
import com.garvetor.dmarketmobile.R

public abstract class PaymentCountryActions {
  public companion object PaymentCountryActionFactory {
    /**
     * Returns the private action typed as NavDirections; a null country is accepted.
     */
    public fun create(isStatesModeEnabled: Boolean, country: PaymentCountry?): NavDirections =
        ActionPaymentCountryToPaymentCountry(isStatesModeEnabled, country)

  }

  /**
   * The country may be null, and equality and hashing both handle that case.
   */
  private class ActionPaymentCountryToPaymentCountry(
    private val isStatesModeEnabled: Boolean,
    private val paymentCountry: PaymentCountry?,
  ) : NavDirections {
    /**
     * The action points from the country screen back to the same screen, so each use stacks
     * another instance.
     */
    public override val actionId: Int = R.id.action_paymentCountry_to_paymentCountry

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("is_states_mode_enabled", this.isStatesModeEnabled)
        // There is no error branch here. If PaymentCountry were neither Parcelable nor
        // Serializable, payment_country would be left out of the Bundle without notice. A null
        // country is stored as a null value under the key.
        if (Parcelable::class.java.isAssignableFrom(PaymentCountry::class.java)) {
          result.putParcelable("payment_country", this.paymentCountry as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PaymentCountry::class.java)) {
          result.putSerializable("payment_country", this.paymentCountry as Serializable?)
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionPaymentCountryToPaymentCountry) return false
      if (this.isStatesModeEnabled != other.isStatesModeEnabled) return false
      if (this.paymentCountry != other.paymentCountry) return false
      return true
    }

    public override fun hashCode(): Int {
      // A null country adds 0. For example, true with no country gives 31 * 1231 + 0 = 38161,
      // since Boolean true hashes to 1231.
      var result = isStatesModeEnabled.hashCode()
      result = 31 * result + (paymentCountry?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "ActionPaymentCountryToPaymentCountry(isStatesModeEnabled=$isStatesModeEnabled, paymentCountry=$paymentCountry)"
  }
}
