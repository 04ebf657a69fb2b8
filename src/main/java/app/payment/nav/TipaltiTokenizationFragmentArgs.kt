/*
 * Holds a fragment's five navigation arguments and rebuilds them from a Bundle. fromBundle reads
 * the keys in a fixed order and throws at the first problem, so each call reports one error at
 * most. Every key must be present, and the field value is the only argument allowed to hold null.
 */
package app.payment.nav

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import com.garvetor.dmarketmobile.model.PaymentType
import java.io.Serializable
import androidx.navigation.NavArgs

data class TipaltiTokenizationFragmentArgs(
        val flowName: String,
        val paymentType: PaymentType,
        val paymentMethod: PaymentMethod,
        val tokenizedFieldValue: PaymentMethodItemFieldValue?,
        val amount: Long
) : NavArgs {
    companion object {
        /**
         * JvmStatic makes fromBundle callable as a static method, which reflective callers that
         * pass no instance need.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): TipaltiTokenizationFragmentArgs {
            // Set before any read so custom Parcelable or Serializable values are unmarshalled
            // with the app's class loader rather than the framework default.
            bundle.setClassLoader(TipaltiTokenizationFragmentArgs::class.java.classLoader)
            // Required and non-null: a missing key and a stored null both throw
            // IllegalArgumentException.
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
                // Reflection check that the type implements Parcelable or Serializable, which an
                // enum passes. Otherwise UnsupportedOperationException is thrown even when the key
                // holds a value.
                if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java) || Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    // The cast throws ClassCastException if the key holds an object of another
                    // type, while a null passes the cast and is rejected just below.
                    __paymentType = bundle.get("payment_type") as PaymentType?
                    if (__paymentType == null) {
                        throw IllegalArgumentException("Argument \"payment_type\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PaymentType::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payment_type\" is missing and does not have an android:defaultValue")
            }
            val __paymentMethod : PaymentMethod?
            if (bundle.containsKey("payment_method")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) || Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                    __paymentMethod = bundle.get("payment_method") as PaymentMethod?
                    if (__paymentMethod == null) {
                        throw IllegalArgumentException("Argument \"payment_method\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PaymentMethod::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payment_method\" is missing and does not have an android:defaultValue")
            }
            // Null is accepted here, unlike the other object arguments, but the key must still
            // exist, so callers must put it even when its value is null.
            val __tokenizedFieldValue : PaymentMethodItemFieldValue?
            if (bundle.containsKey("tokenized_field_value")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java) || Serializable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java)) {
                    __tokenizedFieldValue = bundle.get("tokenized_field_value") as PaymentMethodItemFieldValue?
                } else {
                    throw UnsupportedOperationException(PaymentMethodItemFieldValue::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tokenized_field_value\" is missing and does not have an android:defaultValue")
            }
            // Long is primitive, so there is no null check. Bundle.getLong returns 0 when the key
            // holds null or a non-long value instead of throwing.
            val __amount : Long
            if (bundle.containsKey("amount")) {
                __amount = bundle.getLong("amount")
            } else {
                throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            }
            // Positional order must match the constructor: flowName, paymentType, paymentMethod,
            // tokenizedFieldValue, amount.
            return TipaltiTokenizationFragmentArgs(__flowName, __paymentType, __paymentMethod, __tokenizedFieldValue, __amount)
        }
    }
}
