/*
 * Holds the six required navigation arguments of the card authorization screen and rebuilds them
 * from a Bundle. fromBundle reads flow_name, payment_type, payment_method, both string maps and
 * amount, in that order. It throws IllegalArgumentException on the first key that is absent and,
 * for the object fields, on a stored null, so it either returns a fully filled object or none.
 * Equality, hashing and toString cover all six fields.
 */
package app.payment3

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentType
import com.garvetor.dmarketmobile.presentation.util.ParcelableStringMap
import java.io.Serializable
import androidx.navigation.NavArgs

public class PaymentCardAuthorizeFragmentArgs(
  public val flowName: String,
  public val paymentType: PaymentType,
  public val paymentMethod: PaymentMethod,
  public val itemFieldValueMap: ParcelableStringMap,
  public val tokenizationValueMap: ParcelableStringMap,
  public val amount: Long,
) : NavArgs {
  /**
   * Compares field by field. The two maps count as equal only as far as ParcelableStringMap's own
   * equals decides, and amount is compared as a plain Long.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PaymentCardAuthorizeFragmentArgs) return false
    if (this.flowName != other.flowName) return false
    if (this.paymentType != other.paymentType) return false
    if (this.paymentMethod != other.paymentMethod) return false
    if (this.itemFieldValueMap != other.itemFieldValueMap) return false
    if (this.tokenizationValueMap != other.tokenizationValueMap) return false
    if (this.amount != other.amount) return false
    return true
  }

  /**
   * Folds the six field hashes in declaration order as result = 31 * result + next. With only two
   * fields hashing to 1 and 2 this gives 31*1+2 = 33, and each further field repeats the step.
   */
  override fun hashCode(): Int {
    var result = flowName.hashCode()
    result = 31 * result + paymentType.hashCode()
    result = 31 * result + paymentMethod.hashCode()
    result = 31 * result + itemFieldValueMap.hashCode()
    result = 31 * result + tokenizationValueMap.hashCode()
    result = 31 * result + amount.hashCode()
    return result
  }

  override fun toString(): String {
    return "PaymentCardAuthorizeFragmentArgs(" +
        "flowName=$flowName, " +
        "paymentType=$paymentType, " +
        "paymentMethod=$paymentMethod, " +
        "itemFieldValueMap=$itemFieldValueMap, " +
        "tokenizationValueMap=$tokenizationValueMap, " +
        "amount=$amount" +
        ")"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PaymentCardAuthorizeFragmentArgs {
      // Set before any read so the Bundle can restore the app's own Parcelable or Serializable
      // types stored under these keys when it unparcels them.
      bundle.classLoader = PaymentCardAuthorizeFragmentArgs::class.java.classLoader
      val __flowName : String?
      if (bundle.containsKey("flow_name")) {
        // getString returns null both for a stored null and for a non-String value under this key,
        // and either case ends in the null check below.
        __flowName = bundle.getString("flow_name")
        if (__flowName == null) {
          throw IllegalArgumentException("Argument \"flow_name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow_name\" is missing and does not have an android:defaultValue")
      }
      val __paymentType : PaymentType?
      if (bundle.containsKey("payment_type")) {
        // Tests the declared class, not the stored value. A PaymentType implementing neither
        // interface would make every call throw, while enums pass because they are Serializable.
        if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
          // bundle.get returns Any?, so a value of some other type under this key fails the cast
          // with ClassCastException instead of an argument error.
          __paymentType = bundle.get("payment_type") as PaymentType?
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
      val __itemFieldValueMap : ParcelableStringMap?
      if (bundle.containsKey("item_field_value_map")) {
        // Both map arguments share ParcelableStringMap, so this check and the one for
        // tokenization_value_map always give the same answer.
        if (Parcelable::class.java.isAssignableFrom(ParcelableStringMap::class.java) ||
            Serializable::class.java.isAssignableFrom(ParcelableStringMap::class.java)) {
          __itemFieldValueMap = bundle.get("item_field_value_map") as ParcelableStringMap?
        } else {
          throw UnsupportedOperationException(ParcelableStringMap::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__itemFieldValueMap == null) {
          throw IllegalArgumentException("Argument \"item_field_value_map\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"item_field_value_map\" is missing and does not have an android:defaultValue")
      }
      val __tokenizationValueMap : ParcelableStringMap?
      if (bundle.containsKey("tokenization_value_map")) {
        if (Parcelable::class.java.isAssignableFrom(ParcelableStringMap::class.java) ||
            Serializable::class.java.isAssignableFrom(ParcelableStringMap::class.java)) {
          __tokenizationValueMap = bundle.get("tokenization_value_map") as ParcelableStringMap?
        } else {
          throw UnsupportedOperationException(ParcelableStringMap::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__tokenizationValueMap == null) {
          throw IllegalArgumentException("Argument \"tokenization_value_map\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tokenization_value_map\" is missing and does not have an android:defaultValue")
      }
      val __amount : Long
      if (bundle.containsKey("amount")) {
        // amount is a primitive Long, so there is no null check. getLong returns 0 when the key
        // holds a non-Long value, so such a value reaches the constructor as 0 instead of
        // throwing.
        __amount = bundle.getLong("amount")
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      // Every object local is non-null past its check, so smart casts let the constructor take
      // them as non-null types.
      return PaymentCardAuthorizeFragmentArgs(__flowName, __paymentType, __paymentMethod, __itemFieldValueMap, __tokenizationValueMap, __amount)
    }
  }
}
