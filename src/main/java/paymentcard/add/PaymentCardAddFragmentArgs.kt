/*
 * Rebuilds the card-add screen's four arguments from a Bundle into a typed value. fromBundle
 * checks the keys in a fixed order (flow_name, payment_type, payment_method, amount) and throws
 * IllegalArgumentException at the first one that is missing or, for the object keys, null. So any
 * instance it returns has all four fields set. The keys are the same strings the directions class
 * in this package writes for these fields.
 */
package paymentcard.add

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentType
import java.io.Serializable

/**
 * Although this is a data class, equals, hashCode and toString are written out explicitly over the
 * same four fields.
 */
public data class PaymentCardAddFragmentArgs(
  public val flowName: String,
  public val paymentType: PaymentType,
  public val paymentMethod: PaymentMethod,
  public val amount: Long
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PaymentCardAddFragmentArgs) return false
    if (this.flowName != other.flowName) return false
    if (this.paymentType != other.paymentType) return false
    if (this.paymentMethod != other.paymentMethod) return false
    if (this.amount != other.amount) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = flowName.hashCode()
    result = 31 * result + paymentType.hashCode()
    result = 31 * result + paymentMethod.hashCode()
    result = 31 * result + amount.hashCode()
    return result
  }

  public override fun toString(): String =
      "PaymentCardAddFragmentArgs(flowName=$flowName, paymentType=$paymentType, paymentMethod=$paymentMethod, amount=$amount)"

  public companion object {
    @SuppressWarnings(value = ["unchecked", "deprecation"])
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PaymentCardAddFragmentArgs {
      // The Bundle needs the app's class loader to unmarshal custom Parcelable classes such as the
      // payment models. Without this, reading them can fail with a class-not-found error.
      bundle.setClassLoader(PaymentCardAddFragmentArgs::class.java.classLoader)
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
        if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
          // bundle.get returns an untyped value, so a stored object of some other class fails here
          // with a ClassCastException rather than the argument error.
          __paymentType = bundle.get("payment_type") as PaymentType?
        } else {
          throw UnsupportedOperationException(PaymentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can exist with a null value, for example when a sender calls putParcelable with
        // null, so presence alone does not prove a value was passed.
        if (__paymentType == null) {
          throw IllegalArgumentException("Argument \"payment_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"payment_type\" is missing and does not have an android:defaultValue")
      }

      val __paymentMethod : PaymentMethod?
      if (bundle.containsKey("payment_method")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
          // This read follows the same rules as payment_type: a wrong stored class fails on the
          // cast, and a stored null is rejected just below.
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

      val __amount : Long
      if (bundle.containsKey("amount")) {
        // getLong returns 0 when the stored value is not a Long. For example, an amount put as an
        // Int comes back as 0 instead of failing.
        __amount = bundle.getLong("amount")
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }

      return PaymentCardAddFragmentArgs(__flowName, __paymentType, __paymentMethod, __amount)
    }
  }
}
