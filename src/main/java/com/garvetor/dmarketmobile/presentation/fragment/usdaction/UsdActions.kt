/*
 * Turns a choice made on the USD action screen into a NavDirections object that the Navigation
 * component can follow. A caller passes screen arguments to a factory function on the companion
 * object, which wraps them in one of the private action classes below. Each action class reports a
 * fixed action id from the generated R.id resources. Only when its arguments property is read does
 * it pack its fields into a fresh Bundle under snake_case keys, which the destination must read
 * back with the same names. Custom argument types are checked at runtime against Parcelable first
 * and Serializable second. Value-based equals and hashCode let two actions built from equal
 * arguments compare equal.
 */
package com.garvetor.dmarketmobile.presentation.fragment.usdaction

import com.garvetor.dmarketmobile.R

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.KycType
import com.garvetor.dmarketmobile.model.PaymentCountry
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import com.garvetor.dmarketmobile.model.PaymentType
import com.garvetor.dmarketmobile.presentation.fragment.email.EmailScreenType
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType
import com.garvetor.dmarketmobile.presentation.fragment.kyc.KycScreenType
import java.io.Serializable

/**
 * Navigation actions available from the USD action screen.
 */
abstract class UsdActions {

    /**
     * Provides a set of builders of [NavDirections] instances for the actions
     * from the USD action screen.
     */
    companion object Factory {

        /**
         * Builds the action to the email screen.
         */
        fun toEmail(
            type: EmailScreenType,
        ): NavDirections = EmailAction(
            type = type,
        )

        /**
         * Builds the action to the email verification screen.
         */
        fun toEmailVerification(
            type: EmailVerificationScreenType,
            email: String,
        ): NavDirections = EmailVerificationAction(
            type = type,
            email = email,
        )

        /**
         * Builds the action to the KYC screen.
         */
        fun toKyc(
            screenType: KycScreenType,
            kycType: KycType,
        ): NavDirections = KycAction(
            screenType = screenType,
            kycType = kycType,
        )

        /**
         * Builds the action to the KYC review screen.
         */
        fun toKycReview(
            kycType: KycType,
        ): NavDirections = KycReviewAction(
            kycType = kycType,
        )

        /**
         * Builds the action to the payment card list screen.
         */
        fun toPaymentCardList(
            flowName: String,
            paymentType: PaymentType,
            paymentMethod: PaymentMethod,
            amount: Long,
        ): NavDirections = PaymentCardListAction(
            flowName = flowName,
            paymentType = paymentType,
            paymentMethod = paymentMethod,
            amount = amount,
        )

        /**
         * Builds the action to the payment country screen.
         */
        fun toPaymentCountry(
            isStatesModeEnabled: Boolean,
            paymentCountry: PaymentCountry? = null,
        ): NavDirections = PaymentCountryAction(
            isStatesModeEnabled = isStatesModeEnabled,
            paymentCountry = paymentCountry,
        )

        /**
         * Builds the action to the payment method screen.
         */
        fun toPaymentMethod(
            flowName: String,
            paymentType: PaymentType,
            paymentMethod: PaymentMethod,
            amount: Long,
            pickedPaymentMethodItemFieldValue: PaymentMethodItemFieldValue? = null,
        ): NavDirections = PaymentMethodAction(
            flowName = flowName,
            paymentType = paymentType,
            paymentMethod = paymentMethod,
            amount = amount,
            pickedPaymentMethodItemFieldValue = pickedPaymentMethodItemFieldValue,
        )

        /**
         * Builds the action to the QIWI pseudo widget screen.
         */
        fun toQiwiPseudoWidget(
            flowName: String,
            paymentType: PaymentType,
            paymentMethod: PaymentMethod,
            amount: Long,
        ): NavDirections = QiwiPseudoWidgetAction(
            flowName = flowName,
            paymentType = paymentType,
            paymentMethod = paymentMethod,
            amount = amount,
        )
    }

    /**
     * Carries the email screen type to the email destination. Being private, it is only reachable
     * through toEmail, which returns it typed as NavDirections, so callers never depend on this
     * class or its constructor.
     */
    private class EmailAction(
        private val type: EmailScreenType,
    ) : NavDirections {

        /**
         * Read once per instance from the generated resource id; actionId below just returns it,
         * so the id stays fixed for the life of the object.
         */
        private val destinationId: Int = R.id.action_usd_action_to_email

        /**
         * NavController uses this id to find the matching action declared on the USD action
         * destination in the navigation graph.
         */
        override val actionId: Int get() = destinationId

        /**
         * Builds a new Bundle on every read rather than caching one, so changes made to a returned
         * Bundle do not show up in later reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // The check is made on the declared class, not on the runtime value, so its outcome is
            // the same for every instance. Parcelable is tried first, so a type implementing both
            // interfaces is stored as Parcelable. Kotlin and Java enums implement Serializable
            // through java.lang.Enum, so an enum type lands in the second branch, matching the
            // mention of Enum in the error text.
            if (Parcelable::class.java.isAssignableFrom(EmailScreenType::class.java)) {
                // The cast cannot fail here, because this branch only runs when the declared class
                // is Parcelable and the field is non-null.
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EmailScreenType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            } else {
                // Thrown when the arguments are read, typically during navigation, not when
                // toEmail builds the action, so an unsupported type only surfaces at navigate
                // time.
                throw UnsupportedOperationException(
                    EmailScreenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

        /**
         * The identity check is a shortcut. The is check rejects every other action class and
         * smart-casts other, which lets this code read its private type field.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EmailAction) return false

            if (type != other.type) return false

            return true
        }

        /**
         * Hashes the only field that equals compares, so equal actions always share a hash.
         */
        override fun hashCode(): Int {
            return type.hashCode()
        }

        /**
         * This label differs from the class name; it only serves logging and debugging.
         */
        override fun toString(): String {
            return "ActionUsdActionToEmail(type=$type)"
        }
    }

    /**
     * Follows the EmailAction pattern with an extra plain String argument. The String goes into
     * the Bundle through putString and needs no type check.
     */
    private class EmailVerificationAction(
        private val type: EmailVerificationScreenType,
        private val email: String,
    ) : NavDirections {

        private val destinationId: Int = R.id.action_usd_action_to_email_verification

        override val actionId: Int get() = destinationId

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(EmailVerificationScreenType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EmailVerificationScreenType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            } else {
                throw UnsupportedOperationException(
                    EmailVerificationScreenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Written after the type. If the type check throws, no Bundle is returned at all, so a
            // caller never sees one holding only the email.
            result.putString("email", this.email)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EmailVerificationAction) return false

            if (type != other.type) return false
            if (email != other.email) return false

            return true
        }

        override fun hashCode(): Int {
            // Standard 31-multiplier combination. With a type hash of 3 and an email hash of 10,
            // the result is 31 * 3 + 10 = 103. Int arithmetic wraps silently on overflow, which is
            // harmless for a hash.
            var result = type.hashCode()
            result = 31 * result + email.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionUsdActionToEmailVerification(type=$type, email=$email)"
        }
    }

    /**
     * Carries two arguments to the KYC screen. Each is checked on its own, so either one can
     * trigger the exception, and screen_type is checked before kyc_type.
     */
    private class KycAction(
        private val screenType: KycScreenType,
        private val kycType: KycType,
    ) : NavDirections {

        private val destinationId: Int = R.id.action_usd_action_to_kyc

        override val actionId: Int get() = destinationId

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(KycScreenType::class.java)) {
                result.putParcelable("screen_type", this.screenType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(KycScreenType::class.java)) {
                result.putSerializable("screen_type", this.screenType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    KycScreenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // This second check repeats the pattern for KycType. The same kyc_type key and the
            // same check also appear in KycReviewAction.
            if (Parcelable::class.java.isAssignableFrom(KycType::class.java)) {
                result.putParcelable("kyc_type", this.kycType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(KycType::class.java)) {
                result.putSerializable("kyc_type", this.kycType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    KycType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is KycAction) return false

            if (screenType != other.screenType) return false
            if (kycType != other.kycType) return false

            return true
        }

        /**
         * Field order matters for the value but not for correctness. With hashes 2 for screenType
         * and 5 for kycType, the result is 31 * 2 + 5 = 67.
         */
        override fun hashCode(): Int {
            var result = screenType.hashCode()
            result = 31 * result + kycType.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionUsdActionToKyc(screenType=$screenType, kycType=$kycType)"
        }
    }

    /**
     * Passes only the KYC type to the review screen, using the same key and check as KycAction.
     */
    private class KycReviewAction(
        private val kycType: KycType,
    ) : NavDirections {

        private val destinationId: Int = R.id.action_usd_action_to_kyc_review

        override val actionId: Int get() = destinationId

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(KycType::class.java)) {
                result.putParcelable("kyc_type", this.kycType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(KycType::class.java)) {
                result.putSerializable("kyc_type", this.kycType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    KycType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is KycReviewAction) return false

            if (kycType != other.kycType) return false

            return true
        }

        override fun hashCode(): Int {
            return kycType.hashCode()
        }

        override fun toString(): String {
            return "ActionUsdActionToKycReview(kycType=$kycType)"
        }
    }

    /**
     * Carries the payment flow state to the card list screen: the flow name, payment type and
     * method, and amount. PaymentMethodAction and QiwiPseudoWidgetAction put these same four
     * fields under the same keys.
     */
    private class PaymentCardListAction(
        private val flowName: String,
        private val paymentType: PaymentType,
        private val paymentMethod: PaymentMethod,
        private val amount: Long,
    ) : NavDirections {

        private val destinationId: Int = R.id.action_usd_action_to_payment_card_list

        override val actionId: Int get() = destinationId

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("flow_name", this.flowName)
            if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
                result.putParcelable("payment_type", this.paymentType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                result.putSerializable("payment_type", this.paymentType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PaymentType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                result.putParcelable("payment_method", this.paymentMethod as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                result.putSerializable("payment_method", this.paymentMethod as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PaymentMethod::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The amount is stored as a raw Long with no unit conversion or range check, so zero
            // and negative values pass through unchanged.
            result.putLong("amount", this.amount)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentCardListAction) return false

            if (flowName != other.flowName) return false
            if (paymentType != other.paymentType) return false
            if (paymentMethod != other.paymentMethod) return false
            if (amount != other.amount) return false

            return true
        }

        override fun hashCode(): Int {
            var result = flowName.hashCode()
            result = 31 * result + paymentType.hashCode()
            result = 31 * result + paymentMethod.hashCode()
            // Long.hashCode folds the high and low 32 bits together with xor, so an amount of 500
            // hashes to 500. The running result becomes 31 times the previous value plus 500.
            result = 31 * result + amount.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionUsdActionToPaymentCardList(flowName=$flowName, paymentType=$paymentType, paymentMethod=$paymentMethod, amount=$amount)"
        }
    }

    /**
     * Opens the country picker. The country is optional, and toPaymentCountry defaults it to null.
     */
    private class PaymentCountryAction(
        private val isStatesModeEnabled: Boolean,
        private val paymentCountry: PaymentCountry?,
    ) : NavDirections {

        private val destinationId: Int = R.id.action_usd_action_to_payment_country

        override val actionId: Int get() = destinationId

        override val arguments: Bundle get() {
            val result = Bundle()
            // Always written, whether or not a country is present.
            result.putBoolean("is_states_mode_enabled", this.isStatesModeEnabled)
            // Unlike the non-null arguments, this one has no else branch. If PaymentCountry were
            // neither Parcelable nor Serializable, the key would be left out instead of throwing.
            // A null country is still written under the key as a null value, through the nullable
            // cast.
            if (Parcelable::class.java.isAssignableFrom(PaymentCountry::class.java)) {
                result.putParcelable("payment_country", this.paymentCountry as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PaymentCountry::class.java)) {
                result.putSerializable("payment_country", this.paymentCountry as Serializable?)
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentCountryAction) return false

            if (isStatesModeEnabled != other.isStatesModeEnabled) return false
            // Kotlin's != is null-safe here: two null countries are equal, and a null never equals
            // a non-null country.
            if (paymentCountry != other.paymentCountry) return false

            return true
        }

        override fun hashCode(): Int {
            var result = isStatesModeEnabled.hashCode()
            // A null country contributes 0. With states mode on and no country, the hash is 31
            // times 1231, the JVM hash of true, which gives 38161.
            result = 31 * result + (paymentCountry?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionUsdActionToPaymentCountry(isStatesModeEnabled=$isStatesModeEnabled, paymentCountry=$paymentCountry)"
        }
    }

    /**
     * Has the same flow fields as PaymentCardListAction, plus an optional picked field value that
     * toPaymentMethod defaults to null.
     */
    private class PaymentMethodAction(
        private val flowName: String,
        private val paymentType: PaymentType,
        private val paymentMethod: PaymentMethod,
        private val amount: Long,
        private val pickedPaymentMethodItemFieldValue: PaymentMethodItemFieldValue?,
    ) : NavDirections {

        private val destinationId: Int = R.id.action_usd_action_to_payment_method

        override val actionId: Int get() = destinationId

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("flow_name", this.flowName)
            if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
                result.putParcelable("payment_type", this.paymentType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                result.putSerializable("payment_type", this.paymentType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PaymentType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                result.putParcelable("payment_method", this.paymentMethod as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                result.putSerializable("payment_method", this.paymentMethod as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PaymentMethod::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putLong("amount", this.amount)
            // Handled like the optional country. There is no exception branch, and a null picked
            // value is still stored under its key.
            if (Parcelable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java)) {
                result.putParcelable("picked_payment_method_item_field_value", this.pickedPaymentMethodItemFieldValue as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java)) {
                result.putSerializable("picked_payment_method_item_field_value", this.pickedPaymentMethodItemFieldValue as Serializable?)
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentMethodAction) return false

            if (flowName != other.flowName) return false
            if (paymentType != other.paymentType) return false
            if (paymentMethod != other.paymentMethod) return false
            if (amount != other.amount) return false
            // A null picked value matches only another null, through the null-safe comparison.
            if (pickedPaymentMethodItemFieldValue != other.pickedPaymentMethodItemFieldValue) return false

            return true
        }

        override fun hashCode(): Int {
            var result = flowName.hashCode()
            result = 31 * result + paymentType.hashCode()
            result = 31 * result + paymentMethod.hashCode()
            result = 31 * result + amount.hashCode()
            // A null picked value adds 0, so the hash equals the four-field result multiplied by
            // 31.
            result = 31 * result + (pickedPaymentMethodItemFieldValue?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionUsdActionToPaymentMethod(flowName=$flowName, paymentType=$paymentType, paymentMethod=$paymentMethod, amount=$amount, pickedPaymentMethodItemFieldValue=$pickedPaymentMethodItemFieldValue)"
        }
    }

    /**
     * Carries the same four flow fields as PaymentCardListAction to the QIWI pseudo widget screen.
     * Only the action id and the toString label differ.
     */
    private class QiwiPseudoWidgetAction(
        private val flowName: String,
        private val paymentType: PaymentType,
        private val paymentMethod: PaymentMethod,
        private val amount: Long,
    ) : NavDirections {

        /**
         * This id alone is what sends navigation to the widget screen instead of the card list,
         * since the bundle contents match PaymentCardListAction.
         */
        private val destinationId: Int = R.id.action_usd_action_to_qiwi_pseudo_widget

        override val actionId: Int get() = destinationId

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("flow_name", this.flowName)
            if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
                result.putParcelable("payment_type", this.paymentType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                result.putSerializable("payment_type", this.paymentType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PaymentType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                result.putParcelable("payment_method", this.paymentMethod as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                result.putSerializable("payment_method", this.paymentMethod as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PaymentMethod::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The last key written. A successful read returns a Bundle holding flow_name,
            // payment_type, payment_method and amount.
            result.putLong("amount", this.amount)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Because the is check targets this exact class, a PaymentCardListAction with
            // identical fields is still unequal.
            if (other !is QiwiPseudoWidgetAction) return false

            if (flowName != other.flowName) return false
            if (paymentType != other.paymentType) return false
            if (paymentMethod != other.paymentMethod) return false
            if (amount != other.amount) return false

            return true
        }

        override fun hashCode(): Int {
            var result = flowName.hashCode()
            result = 31 * result + paymentType.hashCode()
            result = 31 * result + paymentMethod.hashCode()
            // Same combination as PaymentCardListAction, so two actions of different classes with
            // equal fields share a hash while equals still tells them apart.
            result = 31 * result + amount.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionUsdActionToQiwiPseudoWidget(flowName=$flowName, paymentType=$paymentType, paymentMethod=$paymentMethod, amount=$amount)"
        }
    }
}
