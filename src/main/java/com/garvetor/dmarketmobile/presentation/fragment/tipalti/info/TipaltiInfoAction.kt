/*
 * Builds navigation directions from the Tipalti info screen to either the payment-method screen or
 * the tokenization screen. The two factory functions take the flow parameters and wrap them in one
 * of two private data classes that implement NavDirections, so callers only ever handle the
 * interface. Each class pairs a fixed navigation action id with an arguments getter that builds a
 * new Bundle on every read and stores each value under a string key. Model objects go in as
 * Parcelable or as Serializable, depending on which interface their declared class implements,
 * checked by reflection when the arguments are read.
 */
package com.garvetor.dmarketmobile.presentation.fragment.tipalti.info

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import com.garvetor.dmarketmobile.model.PaymentType
import java.io.Serializable
import com.garvetor.dmarketmobile.R

/**
 * Navigation actions out of the Tipalti info screen. The concrete classes are private, so callers
 * only get a NavDirections from the factory below.
 */
sealed class TipaltiInfoAction {

    /**
     * Functions here are the only way to get these directions, because both implementing classes
     * are private to the sealed class.
     */
    companion object Factory {

        /**
         * pickedFieldValue defaults to null; the arguments Bundle still gets the picked-value key,
         * mapped to null.
         */
        fun createPaymentMethodAction(
            flowName: String,
            paymentType: PaymentType,
            paymentMethod: PaymentMethod,
            amount: Long,
            pickedFieldValue: PaymentMethodItemFieldValue? = null,
        ): NavDirections = ActionTipaltiInfoToPaymentMethod(
            flowName = flowName,
            paymentType = paymentType,
            paymentMethod = paymentMethod,
            amount = amount,
            pickedPaymentMethodItemFieldValue = pickedFieldValue,
        )

        /**
         * tokenizedFieldValue is nullable but has no default, so callers must pass it explicitly
         * even when there is no saved value.
         */
        fun createTokenizationAction(
            flowName: String,
            paymentType: PaymentType,
            paymentMethod: PaymentMethod,
            tokenizedFieldValue: PaymentMethodItemFieldValue?,
            amount: Long,
        ): NavDirections = ActionTipaltiInfoToTipaltiTokenization(
            flowName = flowName,
            paymentType = paymentType,

            paymentMethod = paymentMethod,
            tokenizedFieldValue = tokenizedFieldValue,
            amount = amount,
        )
    }
    
    /**
     * Being a data class, two instances with equal arguments compare equal; all fields are private
     * and reach the destination only through the Bundle.
     */
    private data class ActionTipaltiInfoToTipaltiTokenization(
        private val flowName: String,
        private val paymentType: PaymentType,
        private val paymentMethod: PaymentMethod,
        private val tokenizedFieldValue: PaymentMethodItemFieldValue?,
        private val amount: Long
    ) : NavDirections {

        /**
         * The id must match an action defined in the navigation graph resources, or navigation
         * with these directions fails.
         */
        private val navActionId: Int = R.id.action_tipaltiInfo_to_tipaltiTokenization

        override val actionId: Int get() = navActionId

        /**
         * The keys written here are the contract with the destination screen, which must read the
         * same names and types.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("flow_name", this.flowName)
            when {
                // Parcelable is tested before Serializable, so a class implementing both is stored
                // as Parcelable; if it implements neither, reading arguments throws
                // UnsupportedOperationException rather than failing at construction.
                Parcelable::class.java.isAssignableFrom(PaymentType::class.java) -> {
                    result.putParcelable("payment_type", this.paymentType as Parcelable)
                }

                Serializable::class.java.isAssignableFrom(PaymentType::class.java) -> {
                    result.putSerializable("payment_type", this.paymentType as Serializable)
                }

                else -> throw UnsupportedOperationException(
                    PaymentType::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum."
                )
            }
            when {
                Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) -> {
                    result.putParcelable("payment_method", this.paymentMethod as Parcelable)
                }

                Serializable::class.java.isAssignableFrom(PaymentMethod::class.java) -> {
                    result.putSerializable("payment_method", this.paymentMethod as Serializable)
                }

                else -> throw UnsupportedOperationException(
                    PaymentMethod::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum."
                )
            }
            when {
                // The cast is to a nullable type, so a null tokenized value is stored under its
                // key as null instead of failing the cast.
                Parcelable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java) -> {
                    result.putParcelable(
                        "tokenized_field_value",
                        this.tokenizedFieldValue as Parcelable?
                    )
                }

                Serializable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java) -> {
                    result.putSerializable(
                        "tokenized_field_value",
                        this.tokenizedFieldValue as Serializable?
                    )
                }

                else -> throw UnsupportedOperationException(
                    PaymentMethodItemFieldValue::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum."
                )
            }
            // Amount is written as a plain Long, so no type check is needed for it.
            result.putLong("amount", this.amount)
            return result
        }
    }

    /**
     * Same construction as the tokenization directions, but with a different action id and an
     * optional picked field value instead of a tokenized one.
     */
    private data class ActionTipaltiInfoToPaymentMethod(
        private val flowName: String,
        private val paymentType: PaymentType,
        private val paymentMethod: PaymentMethod,
        private val amount: Long,
        private val pickedPaymentMethodItemFieldValue: PaymentMethodItemFieldValue?
    ) : NavDirections {

        private val navActionId: Int = R.id.action_tipaltiInfo_to_paymentMethod

        override val actionId: Int get() = navActionId

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("flow_name", this.flowName)
            when {
                Parcelable::class.java.isAssignableFrom(PaymentType::class.java) -> {
                    result.putParcelable("payment_type", this.paymentType as Parcelable)
                }

                Serializable::class.java.isAssignableFrom(PaymentType::class.java) -> {
                    result.putSerializable("payment_type", this.paymentType as Serializable)
                }

                else -> throw UnsupportedOperationException(
                    PaymentType::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum."
                )
            }
            when {
                Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) -> {
                    result.putParcelable("payment_method", this.paymentMethod as Parcelable)
                }

                Serializable::class.java.isAssignableFrom(PaymentMethod::class.java) -> {
                    result.putSerializable("payment_method", this.paymentMethod as Serializable)
                }

                else -> throw UnsupportedOperationException(
                    PaymentMethod::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum."
                )
            }
            result.putLong("amount", this.amount)
            // Unlike the other model arguments, this step has no fallback branch: if neither check
            // matches, the key is simply left out and no exception is thrown.
            when {
                Parcelable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java) -> {
                    result.putParcelable(
                        "picked_payment_method_item_field_value",
                        this.pickedPaymentMethodItemFieldValue as Parcelable?
                    )
                }

                Serializable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java) -> {
                    result.putSerializable(
                        "picked_payment_method_item_field_value",
                        this.pickedPaymentMethodItemFieldValue as Serializable?
                    )
                }
            }
            return result
        }
    }
}
