/*
 * Builds the navigation targets that the pseudo-widget screen can open: a payment method screen, a
 * KYC screen and a KYC review screen. The companion factories are the only way to create them.
 * Each returns a private data class typed as NavDirections, so callers see only actionId and
 * arguments; these nested classes implement NavDirections and do not extend PseudoWidgetAction.
 * Each arguments getter builds a new Bundle with fixed string keys, which the receiving
 * destination must read back under the same names. An object argument is stored as Parcelable if
 * its declared class implements Parcelable, or else as Serializable.
 */
package com.garvetor.dmarketmobile.presentation.fragment.qiwi.pseudowidget

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.KycType
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import com.garvetor.dmarketmobile.model.PaymentType
import com.garvetor.dmarketmobile.presentation.fragment.kyc.KycScreenType
import java.io.Serializable
import androidx.navigation.NavDirections
import app.resources3.ResourceIds

sealed class PseudoWidgetAction {

    /**
     * Carries everything the payment method destination needs; pickedItemValue is the only
     * optional argument and stays null unless the caller passes one.
     */
    private data class ToPaymentMethodAction(
        private val flowName: String,
        private val paymentType: PaymentType,
        private val paymentMethod: PaymentMethod,
        private val amount: Long,
        private val pickedItemValue: PaymentMethodItemFieldValue?
    ) : NavDirections {

        override val actionId: Int get() {
            return ResourceIds.paymentMethodDestinationId
        }

        /**
         * The Bundle is rebuilt on every read of arguments, so one instance can be navigated with
         * more than once and yields equal bundles each time.
         */
        override val arguments: Bundle get() {
            val bundle = Bundle()

            bundle.putString("flow_name", flowName)

            // The check looks at the declared class, not at the runtime object, so the branch is
            // fixed by the type and the cast on the next line cannot fail on it.
            if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
                val paymentType = paymentType as Parcelable
                bundle.putParcelable("payment_type", paymentType)
            } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                val paymentType = paymentType as Serializable
                bundle.putSerializable("payment_type", paymentType)

            } else {
                // Thrown from the arguments getter, not from construction, so the error only shows
                // when navigation actually reads the arguments.
                throw UnsupportedOperationException(
                    PaymentType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                val paymentMethod = paymentMethod as Parcelable
                bundle.putParcelable("payment_method", paymentMethod)
            } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                val paymentMethod = paymentMethod as Serializable
                bundle.putSerializable("payment_method", paymentMethod)

            } else {
                throw UnsupportedOperationException(
                    PaymentMethod::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // Stored as a primitive long under "amount", so the receiver must read it with
            // getLong.
            bundle.putLong("amount", amount)

            // This block has no else branch, so if the type were neither Parcelable nor
            // Serializable the key would be left out instead of throwing; a null pickedItemValue
            // is written as a null entry under the key.
            if (Parcelable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java)) {
                bundle.putParcelable("picked_payment_method_item_field_value", pickedItemValue as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java)) {
                bundle.putSerializable("picked_payment_method_item_field_value", pickedItemValue as Serializable?)
            }

            return bundle
        }


        /**
         * The label in this string is not the class name; it affects only logging and debugging
         * output.
         */
        override fun toString(): String {
            return "ActionQiwiPseudoWidgetToPaymentMethod(flowName=$flowName, paymentType=$paymentType, paymentMethod=$paymentMethod, amount=$amount, pickedPaymentMethodItemFieldValue=$pickedItemValue)"
        }
    }

    /**
     * Both arguments are required, and each must be Parcelable or Serializable, or reading
     * arguments throws.
     */
    private data class ToKycAction constructor(
        private val screenType: KycScreenType,
        private val kycType: KycType
    ) : NavDirections {

        override val actionId: Int get() {
            return ResourceIds.kycScreenDestinationId
        }

        override val arguments: Bundle get() {
            val bundle = Bundle()

            if (Parcelable::class.java.isAssignableFrom(KycScreenType::class.java)) {
                val screenType = screenType as Parcelable
                bundle.putParcelable("screen_type", screenType)
            } else if (Serializable::class.java.isAssignableFrom(KycScreenType::class.java)) {
                val screenType = screenType as Serializable
                bundle.putSerializable("screen_type", screenType)

            } else {
                throw UnsupportedOperationException(
                    KycScreenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            if (Parcelable::class.java.isAssignableFrom(KycType::class.java)) {
                val kycType = kycType as Parcelable
                bundle.putParcelable("kyc_type", kycType)
            } else if (Serializable::class.java.isAssignableFrom(KycType::class.java)) {
                val kycType = kycType as Serializable
                bundle.putSerializable("kyc_type", kycType)

            } else {
                throw UnsupportedOperationException(
                    KycType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return bundle
        }


        override fun toString(): String {
            return "ActionQiwiPseudoWidgetToKyc(screenType=$screenType, kycType=$kycType)"
        }
    }

    /**
     * Writes kyc_type the same way ToKycAction does, but targets the KYC review destination and
     * carries no screen type.
     */
    private data class ToKycReviewAction constructor(
            private val kycType: KycType
    ) : NavDirections {

        override val actionId: Int get() {
            return ResourceIds.kycReviewDestinationId
        }

        override val arguments: Bundle get() {
            val bundle = Bundle()

            if (Parcelable::class.java.isAssignableFrom(KycType::class.java)) {
                val kycType = kycType as Parcelable
                bundle.putParcelable("kyc_type", kycType)
            } else if (Serializable::class.java.isAssignableFrom(KycType::class.java)) {
                val kycType = kycType as Serializable
                bundle.putSerializable("kyc_type", kycType)

            } else {
                throw UnsupportedOperationException(
                        KycType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return bundle
        }


        override fun toString(): String {
            return "ActionQiwiPseudoWidgetToKycReview(kycType=$kycType)"
        }
    }

    companion object {

        /**
         * Example: toPaymentMethod("flow", type, method, 500) leaves pickedItemValue null, so the
         * bundle holds flow_name, payment_type, payment_method, amount = 500 and a null picked
         * value.
         */
        fun toPaymentMethod(
            flowName: String,
            paymentType: PaymentType,
            paymentMethod: PaymentMethod,
            amount: Long,
            pickedItemValue: PaymentMethodItemFieldValue? = null
        ): NavDirections {
            return ToPaymentMethodAction(flowName, paymentType, paymentMethod, amount, pickedItemValue)
        }

        fun toKyc(
            screenType: KycScreenType,
            kycType: KycType
        ): NavDirections {
            return ToKycAction(screenType, kycType)
        }

        fun toKycReview(kycType: KycType): NavDirections {
            return ToKycReviewAction(kycType)
        }
    }
}
