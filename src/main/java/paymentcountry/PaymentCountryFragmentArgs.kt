/*
 * Holds the payment-country screen's navigation arguments and rebuilds them from a Bundle, where
 * the states-mode flag is required and the country is optional.
 */
package paymentcountry

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.PaymentCountry
import java.io.Serializable
import androidx.navigation.NavArgs

data class PaymentCountryFragmentArgs(
    val isStatesModeEnabled: Boolean,
    val paymentCountry: PaymentCountry?,
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): PaymentCountryFragmentArgs {
            // Setting the class loader lets the Bundle unparcel PaymentCountry, an app class the
            // default loader may not find.
            bundle.classLoader = PaymentCountryFragmentArgs::class.java.classLoader
            val __isStatesModeEnabled : Boolean
            // The key is checked first because getBoolean would silently return false for a
            // missing key.
            if (bundle.containsKey("is_states_mode_enabled")) {
                __isStatesModeEnabled = bundle.getBoolean("is_states_mode_enabled")
            } else {
                throw IllegalArgumentException("Required argument \"is_states_mode_enabled\" is missing and does not have an android:defaultValue")
            }
            val __paymentCountry : com.garvetor.dmarketmobile.model.PaymentCountry?
            if (bundle.containsKey("payment_country")) {
                // Only a Parcelable or Serializable type can be read back from a Bundle; otherwise
                // the read fails with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(PaymentCountry::class.java) || Serializable::class.java.isAssignableFrom(PaymentCountry::class.java)) {
                    __paymentCountry = bundle.get("payment_country") as PaymentCountry?
                } else {
                    throw UnsupportedOperationException(PaymentCountry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key yields null, as does a key stored with a null value.
                __paymentCountry = null
            }
            return PaymentCountryFragmentArgs(__isStatesModeEnabled, __paymentCountry)
        }
    }
}
