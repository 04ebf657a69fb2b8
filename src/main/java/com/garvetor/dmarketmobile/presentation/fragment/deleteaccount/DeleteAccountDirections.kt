/*
 * Builds the navigation action from the delete-account flow to the payment-country screen. Callers
 * go through create, which returns a private NavDirections whose arguments getter builds a new
 * Bundle on each read.
 */
package com.garvetor.dmarketmobile.presentation.fragment.deleteaccount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garvetor.dmarketmobile.model.PaymentCountry
import java.io.Serializable
import app.resources3.ResourceIds

abstract class DeleteAccountDirections {

    private data class ActionDeleteAccountToPaymentCountry(
        val isStatesModeEnabled: Boolean,
        val paymentCountry: PaymentCountry?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionDeleteAccountToPaymentCountry

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putBoolean("is_states_mode_enabled", isStatesModeEnabled)
                // The type check picks how paymentCountry is stored under "payment_country": as
                // Parcelable if PaymentCountry implements it, otherwise as Serializable; if it is
                // neither, the key is left out of the Bundle.
                if (Parcelable::class.java.isAssignableFrom(PaymentCountry::class.java)) {
                    bundle.putParcelable("payment_country", this.paymentCountry as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentCountry::class.java)) {
                    bundle.putSerializable("payment_country", this.paymentCountry as Serializable?)
                }
                return bundle
            }
    }

    companion object DirectionsFactory {
        /**
         * paymentCountry may be omitted, and then defaults to null.
         */
        fun create(
            isStatesModeEnabled: Boolean,
            paymentCountry: PaymentCountry? = null
        ): NavDirections {
            return ActionDeleteAccountToPaymentCountry(
                isStatesModeEnabled = isStatesModeEnabled,
                paymentCountry = paymentCountry
            )
        }
    }
}
