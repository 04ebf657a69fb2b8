/*
 * Builds the navigation action that leads from the card authorisation screen to the transaction
 * screen. The action carries a flow name, payment type, amount, transaction and payment method.
 * Callers reach it only through the companion's create, which hides the private NavDirections
 * implementation. The navigation component reads actionId and arguments, and arguments packs the
 * values into a fresh Bundle under fixed keys on each read. Equality, hashing and toString all
 * cover the same five fields.
 */
package com.garvetor.dmarketmobile.presentation.fragment.paymentcardauthorize

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentTransaction
import com.garvetor.dmarketmobile.model.PaymentType
import java.io.Serializable
import com.garvetor.dmarketmobile.R

/**
 * Abstract and holding only its companion factory, so it is never instantiated itself.
 */
public abstract class PaymentCardAuthorizeActions {
  public companion object PaymentCardAuthorizeActionFactory {
    /**
     * Returns the private action typed as NavDirections, so callers cannot reach its fields.
     */
    public fun create(
      flowName: String,
      paymentType: PaymentType,
      amount: Long,
      transaction: PaymentTransaction,
      paymentMethod: PaymentMethod,
    ): NavDirections = PaymentCardAuthorizeAction(flowName, paymentType, amount, transaction,
        paymentMethod)

  }

  /**
   * Holds the five values unchanged; every member below reads only these fields.
   */
  private class PaymentCardAuthorizeAction(
    private val flowName: String,
    private val paymentType: PaymentType,
    private val amount: Long,
    private val transaction: PaymentTransaction,
    private val paymentMethod: PaymentMethod,
  ) : NavDirections {
    /**
     * Resource id of the navigation graph action this direction triggers.
     */
    override val actionId: Int = R.id.action_paymentCardAuthorize_to_paymentTransaction

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("flow_name", this.flowName)
        // The check is on the declared class, not on the runtime value, so the same branch runs
        // every time for a given type. The receiving side must read payment_type with the matching
        // Bundle getter.
        if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
          result.putParcelable("payment_type", this.paymentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
          result.putSerializable("payment_type", this.paymentType as Serializable)
        } else {
          // Reached only if the type is neither Parcelable nor Serializable; then every read of
          // arguments throws instead of dropping the value.
          throw UnsupportedOperationException(PaymentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        // The amount goes in as a primitive long, so it needs no type check.
        result.putLong("amount", this.amount)
        if (Parcelable::class.java.isAssignableFrom(PaymentTransaction::class.java)) {
          result.putParcelable("transaction", this.transaction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentTransaction::class.java)) {
          result.putSerializable("transaction", this.transaction as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentTransaction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        // payment_method follows the same declared-type rule as payment_type and transaction
        // above.
        if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
          result.putParcelable("payment_method", this.paymentMethod as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
          result.putSerializable("payment_method", this.paymentMethod as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentMethod::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
      }

    /**
     * Compares all five fields by value, the same fields that hashCode mixes.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PaymentCardAuthorizeAction) return false
      if (this.flowName != other.flowName) return false
      if (this.paymentType != other.paymentType) return false
      if (this.amount != other.amount) return false
      if (this.transaction != other.transaction) return false
      if (this.paymentMethod != other.paymentMethod) return false
      return true
    }

    /**
     * Mixes the five hashes with the multiply-by-31 scheme; Int overflow simply wraps, which does
     * no harm to a hash.
     */
    override fun hashCode(): Int {
      var result = flowName.hashCode()
      result = 31 * result + paymentType.hashCode()
      result = 31 * result + amount.hashCode()
      result = 31 * result + transaction.hashCode()
      result = 31 * result + paymentMethod.hashCode()
      return result
    }

    /**
     * Lists all five fields, so two actions print alike exactly when they hold equal values.
     */
    override fun toString(): String =
        "ActionPaymentCardAuthorizeToPaymentTransaction(flowName=$flowName, paymentType=$paymentType, amount=$amount, transaction=$transaction, paymentMethod=$paymentMethod)"
  }
}
