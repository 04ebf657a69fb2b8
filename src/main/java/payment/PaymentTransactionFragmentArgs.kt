/*
 * Holds five required navigation arguments for a payment transaction screen and rebuilds them from
 * a Bundle. fromBundle reads each key in turn. A missing key or a null value fails with
 * IllegalArgumentException. A model type that is neither Parcelable nor Serializable fails with
 * UnsupportedOperationException. equals, hashCode and toString all cover the same five fields in
 * the same order.
 */
package payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentTransaction
import com.garvetor.dmarketmobile.model.PaymentType
import java.io.Serializable

public class PaymentTransactionFragmentArgs(
  public val flowName: String,
  public val paymentType: PaymentType,
  public val amount: Long,
  public val transaction: PaymentTransaction,
  public val paymentMethod: PaymentMethod
) : NavArgs {
  /**
   * Compares all five properties field by field; the identity check returns early when an instance
   * is compared with itself.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PaymentTransactionFragmentArgs) return false
    if (flowName != other.flowName) return false
    if (paymentType != other.paymentType) return false
    if (amount != other.amount) return false
    if (transaction != other.transaction) return false
    if (paymentMethod != other.paymentMethod) return false
    return true
  }

  /**
   * Standard 31-multiplier hash over the same fields equals compares, so equal instances produce
   * equal hashes.
   */
  override fun hashCode(): Int {
    var result = flowName.hashCode()
    result = 31 * result + paymentType.hashCode()
    result = 31 * result + amount.hashCode()
    result = 31 * result + transaction.hashCode()
    result = 31 * result + paymentMethod.hashCode()
    return result
  }

  override fun toString(): String = buildString {
    append("PaymentTransactionFragmentArgs(")
    append("flowName=$flowName, ")
    append("paymentType=$paymentType, ")
    append("amount=$amount, ")
    append("transaction=$transaction, ")
    append("paymentMethod=$paymentMethod")
    append(")")
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PaymentTransactionFragmentArgs {
      // Set before any read so that Parcelable or Serializable model objects are instantiated with
      // this class's loader when the bundle is unparcelled.
      bundle.setClassLoader(PaymentTransactionFragmentArgs::class.java.classLoader)
      // Each argument follows the same pattern: check presence, read, then reject null, throwing
      // on the first failure so later keys are never read.
      val __flowName : String?
      if (bundle.containsKey("flow_name")) {
        __flowName = bundle.getString("flow_name")
        if (__flowName == null) {
          throw IllegalArgumentException("Argument \"flow_name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow_name\" is missing and does not have an android:defaultValue")
      }
      val __paymentType : PaymentType?
      if (bundle.containsKey("payment_type")) {
        // Checked on the declared class, not on the stored value; a type that fails both checks
        // makes the call throw even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
          // Untyped get followed by a cast, so a stored value of another type fails with
          // ClassCastException rather than with the messages below.
          __paymentType = bundle.get("payment_type") as PaymentType?
        } else {
          throw UnsupportedOperationException(PaymentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, since the property is non-nullable.
        if (__paymentType == null) {
          throw IllegalArgumentException("Argument \"payment_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"payment_type\" is missing and does not have an android:defaultValue")
      }
      val __amount : Long
      if (bundle.containsKey("amount")) {
        // getLong returns 0 when the stored value is not a Long, so containsKey guards only
        // presence, not type.
        __amount = bundle.getLong("amount")
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      val __transaction : PaymentTransaction?
      if (bundle.containsKey("transaction")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentTransaction::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentTransaction::class.java)) {
          __transaction = bundle.get("transaction") as PaymentTransaction?
        } else {
          throw UnsupportedOperationException(PaymentTransaction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__transaction == null) {
          throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
      }
      val __paymentMethod : PaymentMethod?
      if (bundle.containsKey("payment_method")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
          __paymentMethod = bundle.get("payment_method") as PaymentMethod?
        } else {
          throw UnsupportedOperationException(PaymentMethod::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__paymentMethod == null) {
          throw IllegalArgumentException("Argument \"payment_method\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"payment_method\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all five keys were present and non-null; values are passed in
      // constructor order.
      return PaymentTransactionFragmentArgs(__flowName, __paymentType, __amount, __transaction,
          __paymentMethod)
    }
  }
}
