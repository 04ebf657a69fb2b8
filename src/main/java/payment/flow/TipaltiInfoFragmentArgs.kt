/*
 * Holds six navigation arguments for a fragment and rebuilds them from a Bundle. fromBundle reads
 * each key in a fixed order and throws as soon as one is missing or, for a non-null field, holds
 * null, so it never returns a half-filled instance. equals, hashCode and toString cover the same
 * six fields, so instances built from equal bundles compare equal and print alike.
 */
package payment.flow

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import com.garvetor.dmarketmobile.model.PaymentType
import java.io.Serializable
import androidx.navigation.NavArgs

/**
 * tokenizedFieldValue is the only nullable field, but its key must still be present in the bundle
 * even when the value is null.
 */
internal class TipaltiInfoFragmentArgs(
  val flowName: String,
  val isTokenizationTimeHasExpired: Boolean,
  val paymentType: PaymentType,
  val paymentMethod: PaymentMethod,
  val tokenizedFieldValue: PaymentMethodItemFieldValue?,
  val amount: Long,
) : NavArgs {
  /**
   * Compares field by field and returns false at the first difference; nested values use their own
   * equals.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TipaltiInfoFragmentArgs) return false
    if (flowName != other.flowName) return false
    if (isTokenizationTimeHasExpired != other.isTokenizationTimeHasExpired) return false
    if (paymentType != other.paymentType) return false
    if (paymentMethod != other.paymentMethod) return false
    if (tokenizedFieldValue != other.tokenizedFieldValue) return false
    if (amount != other.amount) return false
    return true
  }

  /**
   * Starts from flowName's hash and folds in the other fields in declaration order as result = 31
   * * result + fieldHash. A null tokenizedFieldValue adds 0, so equal instances always get equal
   * hashes, as equals requires.
   */
  public override fun hashCode(): Int {
    var result = flowName.hashCode()
    result = 31 * result + isTokenizationTimeHasExpired.hashCode()
    result = 31 * result + paymentType.hashCode()
    result = 31 * result + paymentMethod.hashCode()
    result = 31 * result + (tokenizedFieldValue?.hashCode() ?: 0)
    result = 31 * result + amount.hashCode()
    return result
  }

  public override fun toString(): String =
      "TipaltiInfoFragmentArgs(flowName=$flowName, isTokenizationTimeHasExpired=$isTokenizationTimeHasExpired, paymentType=$paymentType, paymentMethod=$paymentMethod, tokenizedFieldValue=$tokenizedFieldValue, amount=$amount)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TipaltiInfoFragmentArgs {
      return bundle.run {
        // Sets the bundle's class loader before any get call so that Parcelable or Serializable
        // values of app classes can be unmarshalled.
        classLoader = TipaltiInfoFragmentArgs::class.java.classLoader
        // This is a required non-null string, so a missing key and a key mapped to null both throw
        // IllegalArgumentException.
        val __flowName : String?
        if (containsKey("flow_name")) {
          __flowName = getString("flow_name")
          if (__flowName == null) {
            throw IllegalArgumentException("Argument \"flow_name\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw IllegalArgumentException("Required argument \"flow_name\" is missing and does not have an android:defaultValue")
        }
        // Primitives cannot be null, so only the key's presence is checked.
        val __isTokenizationTimeHasExpired : Boolean
        if (containsKey("is_tokenization_time_has_expired")) {
          __isTokenizationTimeHasExpired = getBoolean("is_tokenization_time_has_expired")
        } else {
          throw IllegalArgumentException("Required argument \"is_tokenization_time_has_expired\" is missing and does not have an android:defaultValue")
        }
        val __paymentType : PaymentType?
        if (containsKey("payment_type")) {
          // The type must be Parcelable or Serializable to be read with get, and an enum passes
          // through the Serializable check. A stored value of another type makes the cast throw
          // ClassCastException.
          if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java) ||
              Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
            __paymentType = get("payment_type") as PaymentType?
          } else {
            throw UnsupportedOperationException(PaymentType::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          if (__paymentType == null) {
            throw IllegalArgumentException("Argument \"payment_type\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw IllegalArgumentException("Required argument \"payment_type\" is missing and does not have an android:defaultValue")
        }
        // Uses the same checks as payment_type: the type must be Parcelable or Serializable, the
        // key must be present and the value must be non-null.
        val __paymentMethod : PaymentMethod?
        if (containsKey("payment_method")) {
          if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) ||
              Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
            __paymentMethod = get("payment_method") as PaymentMethod?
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
        // Unlike the two fields above, a null value is accepted here, but a missing key still
        // throws.
        val __tokenizedFieldValue : PaymentMethodItemFieldValue?
        if (containsKey("tokenized_field_value")) {
          if (Parcelable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java) ||
              Serializable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java)) {
            __tokenizedFieldValue =
                get("tokenized_field_value") as PaymentMethodItemFieldValue?
          } else {
            throw UnsupportedOperationException(PaymentMethodItemFieldValue::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
        } else {
          throw IllegalArgumentException("Required argument \"tokenized_field_value\" is missing and does not have an android:defaultValue")
        }
        val __amount : Long
        // Like the boolean above, the key must exist and no default value is used.
        if (containsKey("amount")) {
          __amount = getLong("amount")
        } else {
          throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
        }
        // Reached only after all six keys pass their checks; the values go to the constructor in
        // declaration order.
        return TipaltiInfoFragmentArgs(__flowName, __isTokenizationTimeHasExpired, __paymentType,
            __paymentMethod, __tokenizedFieldValue, __amount)
      }
    }
  }
}
