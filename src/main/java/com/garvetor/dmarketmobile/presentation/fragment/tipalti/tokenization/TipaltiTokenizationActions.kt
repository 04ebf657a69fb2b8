/*
 * Builds navigation directions for two actions, each pairing a fixed action id from ResourceIds
 * with a Bundle of arguments. Callers get the directions only through the Factory functions, which
 * return private data classes typed as NavDirections. The navigation component reads actionId and
 * arguments from them. Each arguments read builds a new Bundle, choosing per declared type whether
 * a value is stored as Parcelable or Serializable.
 */
package com.garvetor.dmarketmobile.presentation.fragment.tipalti.tokenization

import android.os.Bundle
import android.os.Parcelable
import app.resources3.ResourceIds
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import com.garvetor.dmarketmobile.model.PaymentType
import java.io.Serializable
import androidx.navigation.NavDirections

/**
 * Has no state of its own; the two result classes are private, so code outside this class reaches
 * them only as NavDirections returned by the companion.
 */
abstract class TipaltiTokenizationActions {

    companion object Factory {

        /**
         * pickedPaymentMethodItemFieldValue defaults to null, so callers without a picked value
         * can omit it; the null then goes into the Bundle as a null entry under its key.
         */
        fun createToPaymentMethod(
            flowName: String,
            paymentType: PaymentType,
            paymentMethod: PaymentMethod,
            amount: Long,
            pickedPaymentMethodItemFieldValue: PaymentMethodItemFieldValue? = null
        ): NavDirections = ToPaymentMethod(
            flowName = flowName,
            paymentType = paymentType,
            paymentMethod = paymentMethod,
            amount = amount,
            pickedPaymentMethodItemFieldValue = pickedPaymentMethodItemFieldValue,
        )

        /**
         * Unlike createToPaymentMethod, tokenizedFieldValue has no default and must always be
         * passed, even when it is null.
         */
        fun createToTipaltiInfo(
            flowName: String,
            isTokenizationTimeHasExpired: Boolean,
            paymentType: PaymentType,
            paymentMethod: PaymentMethod,
            tokenizedFieldValue: PaymentMethodItemFieldValue?,
            amount: Long
        ): NavDirections = ToTipaltiInfo(
            flowName = flowName,
            isTokenizationTimeHasExpired = isTokenizationTimeHasExpired,
            paymentType = paymentType,
            paymentMethod = paymentMethod,
            tokenizedFieldValue = tokenizedFieldValue,
            amount = amount,
        )
    }

    /**
     * Being a data class, two instances with equal field values are equal and share a hash code.
     */
    private data class ToPaymentMethod(
        val flowName: String,
        val paymentType: PaymentType,
        val paymentMethod: PaymentMethod,
        val amount: Long,
        val pickedPaymentMethodItemFieldValue: PaymentMethodItemFieldValue?
    ) : NavDirections {

        /**
         * Set once per instance from ResourceIds and not derived from any field.
         */
        override val actionId: Int = ResourceIds.actionTipaltiTokenizationToPaymentMethod

        /**
         * A custom getter runs on every read, so each read returns a new Bundle and edits to one
         * copy never reach later reads.
         */
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("flow_name", flowName)
                // The test checks the declared class, not the value, so every instance takes the
                // same branch. Parcelable is preferred if a type has both interfaces. An enum
                // PaymentType would fail this test and pass the Serializable one, because every
                // Kotlin enum is Serializable.
                if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    putParcelable("payment_type", paymentType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    putSerializable("payment_type", paymentType as Serializable)
                } else {
                    // Thrown only when arguments is read, not when the directions object is built.
                    throw UnsupportedOperationException("${PaymentType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                    putParcelable("payment_method", paymentMethod as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                    putSerializable("payment_method", paymentMethod as Serializable)
                } else {
                    throw UnsupportedOperationException("${PaymentMethod::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                putLong("amount", amount)
                // There is no else branch here, so if this type were neither Parcelable nor
                // Serializable the key would be left out of the Bundle and nothing would be
                // thrown.
                if (Parcelable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java)) {
                    // The nullable cast lets a null value be stored without a cast failure.
                    putParcelable("picked_payment_method_item_field_value", pickedPaymentMethodItemFieldValue as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java)) {
                    putSerializable("picked_payment_method_item_field_value", pickedPaymentMethodItemFieldValue as Serializable?)
                }
            }
        }

        /**
         * Replaces the data-class toString so the output names the action rather than the private
         * class.
         */
        override fun toString(): String =
            "ActionTipaltiTokenizationToPaymentMethod(flowName=$flowName, paymentType=$paymentType, paymentMethod=$paymentMethod, amount=$amount, pickedPaymentMethodItemFieldValue=$pickedPaymentMethodItemFieldValue)"
    }

    /**
     * Carries the same values as ToPaymentMethod plus the expiry flag, and writes every field into
     * the Bundle under snake_case keys.
     */
    private data class ToTipaltiInfo(
        val flowName: String,
        val isTokenizationTimeHasExpired: Boolean,
        val paymentType: PaymentType,
        val paymentMethod: PaymentMethod,
        val tokenizedFieldValue: PaymentMethodItemFieldValue?,
        val amount: Long
    ) : NavDirections {

        override val actionId: Int = ResourceIds.actionTipaltiTokenizationToTipaltiInfo

        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("flow_name", flowName)
                putBoolean("is_tokenization_time_has_expired", isTokenizationTimeHasExpired)
                if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    putParcelable("payment_type", paymentType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    putSerializable("payment_type", paymentType as Serializable)
                } else {
                    throw UnsupportedOperationException("${PaymentType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                    putParcelable("payment_method", paymentMethod as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                    putSerializable("payment_method", paymentMethod as Serializable)
                } else {
                    throw UnsupportedOperationException("${PaymentMethod::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // Checks the class, not the value, so the throw below happens even when
                // tokenizedFieldValue is null.
                if (Parcelable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java)) {
                    putParcelable("tokenized_field_value", tokenizedFieldValue as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java)) {
                    putSerializable("tokenized_field_value", tokenizedFieldValue as Serializable?)
                } else {
                    throw UnsupportedOperationException("${PaymentMethodItemFieldValue::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                putLong("amount", amount)
            }
        }

        /**
         * As with ToPaymentMethod, the text names the action and lists every field in declaration
         * order.
         */
        override fun toString(): String =
            "ActionTipaltiTokenizationToTipaltiInfo(flowName=$flowName, isTokenizationTimeHasExpired=$isTokenizationTimeHasExpired, paymentType=$paymentType, paymentMethod=$paymentMethod, tokenizedFieldValue=$tokenizedFieldValue, amount=$amount)"
    }
}
