/*
 * Builds the NavDirections the balance screen uses to leave: close, the payment-country picker,
 * USD deposit or withdrawal, and the default KYC action. Callers go through the ActionFactory
 * companion. The two private data classes hold their arguments and build a fresh Bundle each time
 * arguments is read, so equal arguments give equal directions.
 */
package com.garvetor.dmarketmobile.presentation.fragment.balance

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.model.PaymentCountry
import com.garvetor.dmarketmobile.presentation.fragment.usdaction.UsdActionScreenType
import java.io.Serializable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.core.os.bundleOf
import com.garvetor.dmarketmobile.model.KycType
import com.garvetor.dmarketmobile.presentation.fragment.kyc.KycScreenType

abstract class BalanceNavActions {

    private data class ActionBalanceToPaymentCountry(
        private val isStatesModeEnabled: Boolean,
        private val paymentCountry: PaymentCountry?
    ) : NavDirections {

        override val actionId: Int = R.id.action_balance_to_payment_country

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putBoolean("is_states_mode_enabled", isStatesModeEnabled)
                // The check runs on the declared class, not on the value. If PaymentCountry is
                // neither Parcelable nor Serializable, the key is left out and the bundle carries
                // only the boolean. A null paymentCountry is stored as a null value under
                // payment_country.
                if (Parcelable::class.java.isAssignableFrom(PaymentCountry::class.java)) {
                    bundle.putParcelable("payment_country", paymentCountry as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentCountry::class.java)) {
                    bundle.putSerializable("payment_country", paymentCountry as Serializable?)
                }
                return bundle
            }
    }

    private data class ActionBalanceToUsdAction(private val screenType: UsdActionScreenType) : NavDirections {

        override val actionId: Int = R.id.action_balance_to_usd_action

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Unlike the country action, a type that can't be stored throws here, when
                // arguments is read rather than when the action is created. Deposit and Withdraw
                // values pass through the same declared-type check as UsdActionScreenType.
                if (Parcelable::class.java.isAssignableFrom(UsdActionScreenType::class.java)) {
                    bundle.putParcelable("screen_type", screenType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UsdActionScreenType::class.java)) {
                    bundle.putSerializable("screen_type", screenType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        UsdActionScreenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }
    }

    companion object ActionFactory {

        fun createCloseAction(): NavDirections {
            // Carries no arguments; ActionOnlyNavDirections supplies an empty bundle.
            return ActionOnlyNavDirections(R.id.action_balance_to_close)
        }

        /**
         * paymentCountry defaults to null, as in the fragment's Retry branch, which also turns
         * states mode off.
         */
        fun createPaymentCountryAction(isStatesModeEnabled: Boolean, paymentCountry: PaymentCountry? = null): NavDirections =
            ActionBalanceToPaymentCountry(isStatesModeEnabled, paymentCountry)

        // Verify identity on the USD page: the KYC screen, with the two arguments it requires.
        fun createDefaultAction(): NavDirections =
            object : NavDirections {
                // A new object is made on each call, and its arguments bundle is built once when
                // that object is created, unlike the data classes above.
                override val actionId = R.id.action_balance_to_default
                override val arguments = bundleOf("kyc_type" to KycType.FULL, "screen_type" to KycScreenType.Withdraw)
            }

        fun createUsdAction(screenType: UsdActionScreenType): NavDirections =
            ActionBalanceToUsdAction(screenType)
    }
}
