/*
 * Builds the Navigation-component directions for two moves away from the payment target screen:
 * card authorization and payment transaction. Callers use the companion factory, which returns a
 * private data class typed only as NavDirections. Navigation's navigate call consumes a
 * NavDirections by reading its actionId and arguments. Each arguments read builds a fresh Bundle
 * that stores every value under a fixed string key. The receiving destination must read those same
 * keys with matching Parcelable, Serializable, string or long getters.
 */
package com.garvetor.dmarketmobile.presentation.fragment.paymenttarget

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentTransaction
import com.garvetor.dmarketmobile.model.PaymentType
import com.garvetor.dmarketmobile.presentation.util.ParcelableStringMap
import java.io.Serializable
import app.resources3.ResourceIds

/**
 * The class is abstract and has no members of its own, so it cannot be instantiated; the companion
 * factory is the only public way in.
 */
abstract class PaymentTargetActions {

    /**
     * Being a data class, its equals and hashCode compare all six fields, so two actions built
     * from equal values are equal. Being private, it can only be created through the factory.
     */
    private data class PaymentCardAuthorizeAction(
        val flowName: String,
        val paymentType: PaymentType,
        val paymentMethod: PaymentMethod,
        val itemFieldValueMap: ParcelableStringMap,
        val tokenizationValueMap: ParcelableStringMap,
        val amount: Long
    ) : NavDirections {

        /**
         * The action's resource id is fixed for this class and evaluated once when each instance
         * is created.
         */
        override val actionId: Int = ResourceIds.actionPaymentTargetToPaymentCardAuthorize

        /**
         * The getter runs on every access and returns a new Bundle each time, so a caller that
         * mutates one Bundle does not affect later reads.
         */
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("flow_name", this@PaymentCardAuthorizeAction.flowName)
                    // The test looks at the declared class, not the runtime value, so every call
                    // takes the same branch. Parcelable is checked first, so a type that
                    // implements both interfaces is stored as Parcelable. Java enums are
                    // Serializable, which is why an enum passes the second branch. If neither
                    // check holds, the exception is thrown only when arguments is read, not when
                    // the action is built.
                    if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
                        putParcelable("payment_type", this@PaymentCardAuthorizeAction.paymentType as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                        putSerializable("payment_type", this@PaymentCardAuthorizeAction.paymentType as Serializable)
                    } else {
                        throw UnsupportedOperationException(PaymentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                        putParcelable("payment_method", this@PaymentCardAuthorizeAction.paymentMethod as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                        putSerializable("payment_method", this@PaymentCardAuthorizeAction.paymentMethod as Serializable)
                    } else {
                        throw UnsupportedOperationException(PaymentMethod::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // Both maps have the declared type ParcelableStringMap, so they always take
                    // the same branch and differ only in their keys.
                    if (Parcelable::class.java.isAssignableFrom(ParcelableStringMap::class.java)) {
                        putParcelable("item_field_value_map", this@PaymentCardAuthorizeAction.itemFieldValueMap as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(ParcelableStringMap::class.java)) {
                        putSerializable("item_field_value_map", this@PaymentCardAuthorizeAction.itemFieldValueMap as Serializable)
                    } else {
                        throw UnsupportedOperationException(ParcelableStringMap::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    if (Parcelable::class.java.isAssignableFrom(ParcelableStringMap::class.java)) {
                        putParcelable("tokenization_value_map", this@PaymentCardAuthorizeAction.tokenizationValueMap as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(ParcelableStringMap::class.java)) {
                        putSerializable("tokenization_value_map", this@PaymentCardAuthorizeAction.tokenizationValueMap as Serializable)
                    } else {
                        throw UnsupportedOperationException(ParcelableStringMap::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // The amount is stored as given, with no range check, so zero or negative
                    // values reach the destination unchanged.
                    putLong("amount", this@PaymentCardAuthorizeAction.amount)
                }
            }

        /**
         * Replaces the data class's default string with one headed by the action's name instead of
         * the class name. The generated equals and hashCode are untouched.
         */
        override fun toString(): String {
            return "ActionPaymentTargetToPaymentCardAuthorize(flowName=" + flowName + ", paymentType=" + paymentType +
                ", paymentMethod=" + paymentMethod + ", itemFieldValueMap=" + itemFieldValueMap +
                ", tokenizationValueMap=" + tokenizationValueMap + ", amount=" + amount + ")"
        }
    }

    /**
     * Carries a PaymentTransaction instead of the two maps and has five fields. The same
     * data-class equality and private-construction rules apply.
     */
    private data class PaymentTransactionAction(
        val flowName: String,
        val paymentType: PaymentType,
        val amount: Long,
        val transaction: PaymentTransaction,
        val paymentMethod: PaymentMethod
    ) : NavDirections {

        /**
         * This action's resource id is distinct from the card-authorize id, so the two actions
         * lead to different destinations.
         */
        override val actionId: Int = ResourceIds.actionPaymentTargetToPaymentTransaction

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("flow_name", this@PaymentTransactionAction.flowName)
                    if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
                        putParcelable("payment_type", this@PaymentTransactionAction.paymentType as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                        putSerializable("payment_type", this@PaymentTransactionAction.paymentType as Serializable)
                    } else {
                        throw UnsupportedOperationException(PaymentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // The amount is written between payment_type and transaction. Order within a
                    // Bundle has no effect on lookups by key.
                    putLong("amount", this@PaymentTransactionAction.amount)
                    // Applies the same Parcelable-first rule to PaymentTransaction. An unsupported
                    // type fails only when arguments is read.
                    if (Parcelable::class.java.isAssignableFrom(PaymentTransaction::class.java)) {
                        putParcelable("transaction", this@PaymentTransactionAction.transaction as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(PaymentTransaction::class.java)) {
                        putSerializable("transaction", this@PaymentTransactionAction.transaction as Serializable)
                    } else {
                        throw UnsupportedOperationException(PaymentTransaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                        putParcelable("payment_method", this@PaymentTransactionAction.paymentMethod as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                        putSerializable("payment_method", this@PaymentTransactionAction.paymentMethod as Serializable)
                    } else {
                        throw UnsupportedOperationException(PaymentMethod::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
            }

        override fun toString(): String {
            return "ActionPaymentTargetToPaymentTransaction(flowName=" + flowName + ", paymentType=" + paymentType +
                ", amount=" + amount + ", transaction=" + transaction + ", paymentMethod=" + paymentMethod + ")"
        }
    }

    /**
     * Because the companion is named, Java callers reach it as
     * PaymentTargetActions.PaymentTargetActionFactory. Kotlin callers can call the functions
     * directly on PaymentTargetActions.
     */
    companion object PaymentTargetActionFactory {

        /**
         * The return type is the NavDirections interface, which hides the private class. Nothing
         * is validated: every value is copied into the action as passed.
         */
        fun createPaymentCardAuthorizeAction(
            flowName: String,
            paymentType: PaymentType,
            paymentMethod: PaymentMethod,
            itemFieldValueMap: ParcelableStringMap,
            tokenizationValueMap: ParcelableStringMap,
            amount: Long
        ): NavDirections {
            return PaymentCardAuthorizeAction(
                flowName = flowName,
                paymentType = paymentType,
                paymentMethod = paymentMethod,
                itemFieldValueMap = itemFieldValueMap,
                tokenizationValueMap = tokenizationValueMap,
                amount = amount
            )
        }

        /**
         * Named arguments tie each parameter to its field explicitly. Here amount comes before
         * transaction, unlike the card-authorize factory, where amount comes last.
         */
        fun createPaymentTransactionAction(
            flowName: String,
            paymentType: PaymentType,
            amount: Long,
            transaction: PaymentTransaction,
            paymentMethod: PaymentMethod
        ): NavDirections {
            return PaymentTransactionAction(
                flowName = flowName,
                paymentType = paymentType,
                amount = amount,
                transaction = transaction,
                paymentMethod = paymentMethod
            )
        }
    }
}
