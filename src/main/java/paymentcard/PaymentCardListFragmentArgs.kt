/*
 * Holds the four navigation arguments of the payment card list screen and rebuilds them from a
 * Bundle. fromBundle reads the keys in a fixed order and throws IllegalArgumentException at the
 * first one that is missing or holds null, so a partly filled Bundle never yields an instance.
 * PaymentType and PaymentMethod are read as untyped values and cast, after a reflection check on
 * their declared class.
 */
package paymentcard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentType
import java.io.Serializable

data class PaymentCardListFragmentArgs(
	val flowName: String,
	val paymentType: PaymentType,
	val paymentMethod: PaymentMethod,
	val amount: Long
) : NavArgs {

    companion object {
	    @JvmStatic
	    fun fromBundle(bundle: Bundle): PaymentCardListFragmentArgs {
            // This lets Parcelable values in the Bundle be unparcelled with the app's own classes.
            bundle.classLoader = PaymentCardListFragmentArgs::class.java.classLoader
            val __flowName: String
            // The key check comes before the read so that a missing key and a key holding null
            // fail with different messages.
            if (bundle.containsKey("flow_name")) {
                val flowName = bundle.getString("flow_name")
                if (flowName != null) {
                    __flowName = flowName
                } else {
                    throw IllegalArgumentException("Argument \"flow_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flow_name\" is missing and does not have an android:defaultValue")
            }

            val __paymentType: PaymentType
            if (bundle.containsKey("payment_type")) {
                // The check looks at the declared class, not at the stored value, so its outcome
                // is the same on every call. When it fails, the key's presence does not matter.
                if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java) || Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    val paymentType = bundle.get("payment_type")
                    if (paymentType != null) {
                        // A stored value of some other type makes this cast throw
                        // ClassCastException instead of IllegalArgumentException.
                        __paymentType = paymentType as PaymentType
                    } else {
                        throw IllegalArgumentException("Argument \"payment_type\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        PaymentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"payment_type\" is missing and does not have an android:defaultValue")
            }

            val __paymentMethod: PaymentMethod
            if (bundle.containsKey("payment_method")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) || Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                    val paymentMethod = bundle.get("payment_method")
                    if (paymentMethod != null) {
                        __paymentMethod = paymentMethod as PaymentMethod
                    } else {
                        throw IllegalArgumentException("Argument \"payment_method\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        PaymentMethod::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"payment_method\" is missing and does not have an android:defaultValue")
            }

            val __amount: Long
            if (bundle.containsKey("amount")) {
                // Presence is the only check here. A key holding a non-Long value makes getLong
                // return its default of 0.
                __amount = bundle.getLong("amount")
            } else {
                throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            }
            // Reaching this line means all four values were found, in the constructor's order.
            return PaymentCardListFragmentArgs(__flowName, __paymentType, __paymentMethod, __amount)
        }
    }
}
