/*
 * Builds the navigation requests that leave the payment method screen for the KYC, agreement,
 * card, target, transaction and tokenization destinations. Callers go through the Actions
 * companion. Its factories wrap their parameters in private data classes that implement
 * NavDirections. Each object pairs a fixed action id from ResourceIds with an arguments getter
 * that packs its fields into a new Bundle under snake_case keys. Object arguments are stored with
 * putParcelable or putSerializable, depending on which interface their declared class implements;
 * Parcelable is checked first. If the class implements neither, an UnsupportedOperationException
 * is thrown. The objects share no state, and every getter call builds its Bundle from that
 * object's own fields.
 */
package com.garvetor.dmarketmobile.presentation.fragment.paymentmethod

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.KycType
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import com.garvetor.dmarketmobile.model.PaymentTransaction
import com.garvetor.dmarketmobile.model.PaymentType
import com.garvetor.dmarketmobile.presentation.fragment.kyc.KycScreenType
import com.garvetor.dmarketmobile.presentation.fragment.markdownagreement.MarkdownAgreementScreenType
import com.garvetor.dmarketmobile.presentation.util.ParcelableStringMap
import java.io.Serializable
import androidx.navigation.NavDirections
import app.resources3.ResourceIds

/**
 * Outside code never sees the nested action classes by name, because they are private. It only
 * gets them as NavDirections from the companion factories below.
 */
abstract class PaymentMethodFragmentDirections {

    /**
     * Carries the screen type and the Kyc type. Because it is a data class, two instances built
     * from equal values are equal and share a hash code, which matters wherever directions are
     * compared.
     */
    private data class ActionPaymentMethodToKyc(
        private val screenType: KycScreenType,
        private val kycType: KycType,
    ) : NavDirections {
        /**
         * Set once per instance from a ResourceIds constant. The navigation controller looks this
         * id up among the current destination's actions, so it must name an action reachable from
         * the payment method destination.
         */
        override val actionId: Int = ResourceIds.action_paymentMethod_to_kyc
        /**
         * This is a getter, not a stored value. Every read allocates a fresh Bundle, so changing
         * one returned Bundle does not affect later reads.
         */
        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                // Starts empty. Each when block below adds exactly one key or throws.
                val result = Bundle()
                // The tests inspect the declared class KycScreenType, not the runtime object. The
                // same branch is therefore chosen on every call for this type.
                when {
                    // Parcelable is tested first, so a type that implements both interfaces is
                    // written with putParcelable. The cast cannot fail for a non-null value,
                    // because the branch is only taken when the class implements the interface.
                    Parcelable::class.java.isAssignableFrom(KycScreenType::class.java) -> result.putParcelable(
                        "screen_type", screenType as Parcelable
                    )
                    // Kotlin and Java enums extend java.lang.Enum, which implements Serializable.
                    // An enum that is not Parcelable lands here, which is why the error text
                    // allows an Enum.
                    Serializable::class.java.isAssignableFrom(KycScreenType::class.java) -> result.putSerializable(
                        "screen_type", screenType as Serializable
                    )
                    else -> throw UnsupportedOperationException(
                        KycScreenType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                when {
                    // Same choice for kycType under key kyc_type. If this test fails after
                    // screen_type was written, the throw leaves the getter and the half-filled
                    // Bundle is never returned.
                    Parcelable::class.java.isAssignableFrom(KycType::class.java) -> result.putParcelable(
                        "kyc_type", kycType as Parcelable
                    )
                    Serializable::class.java.isAssignableFrom(KycType::class.java) -> result.putSerializable(
                        "kyc_type", kycType as Serializable
                    )
                    else -> throw UnsupportedOperationException(
                        KycType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Holds two entries, screen_type and kyc_type. A reader must fetch each with the
                // getter that matches the put call chosen above.
                return result
            }
    }

    /**
     * Sends only the Kyc type and no screen type, so its Bundle holds a single entry.
     */
    private data class ActionPaymentMethodToKycReview(
        private val kycType: KycType,
    ) : NavDirections {
        /**
         * A distinct action id from the Kyc action above, even though both carry a kyc_type key.
         */
        override val actionId: Int = ResourceIds.action_paymentMethod_to_kyc_review
        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // The same Parcelable-then-Serializable test as in the Kyc action, applied to
                // KycType alone.
                when {
                    Parcelable::class.java.isAssignableFrom(KycType::class.java) -> result.putParcelable(
                        "kyc_type", kycType as Parcelable
                    )
                    Serializable::class.java.isAssignableFrom(KycType::class.java) -> result.putSerializable(
                        "kyc_type", kycType as Serializable
                    )
                    else -> throw UnsupportedOperationException(
                        KycType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Holds exactly one key, kyc_type.
                return result
            }
    }

    /**
     * Its single field is named type and is written under the bare key type, with no prefix.
     */
    private data class ActionPaymentMethodToMarkdownAgreement(
        private val type: MarkdownAgreementScreenType,
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_paymentMethod_to_markdownAgreement
        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // Branch selection depends only on MarkdownAgreementScreenType's declared
                // interfaces. A type that implements neither fails on every call to arguments, not
                // when the object is built.
                when {
                    Parcelable::class.java.isAssignableFrom(MarkdownAgreementScreenType::class.java) ->
                        result.putParcelable("type", type as Parcelable)
                    Serializable::class.java.isAssignableFrom(MarkdownAgreementScreenType::class.java) ->
                        result.putSerializable("type", type as Serializable)
                    else -> throw UnsupportedOperationException(
                        MarkdownAgreementScreenType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // One entry, type.
                return result
            }
    }

    /**
     * The largest card payload: flow name, payment type, payment method, two string maps and an
     * amount. The getter writes six keys.
     */
    private data class ActionPaymentMethodToPaymentCardAuthorize(
        private val flowName: String,
        private val paymentType: PaymentType,
        private val paymentMethod: PaymentMethod,
        private val itemFieldValueMap: ParcelableStringMap,
        private val tokenizationValueMap: ParcelableStringMap,
        private val amount: Long,
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_paymentMethod_to_paymentCardAuthorize
        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // Strings use the typed putString and need no interface test. The content of
                // flowName is not checked, so an empty string is written as given.
                result.putString("flow_name", this.flowName)
                when {
                    // Both of the next two blocks go through the same selection, for payment_type
                    // and then payment_method.
                    Parcelable::class.java.isAssignableFrom(PaymentType::class.java) -> result.putParcelable(
                        "payment_type", paymentType as Parcelable
                    )
                    Serializable::class.java.isAssignableFrom(PaymentType::class.java) -> result.putSerializable(
                        "payment_type", paymentType as Serializable
                    )
                    else -> throw UnsupportedOperationException(
                        PaymentType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                when {
                    Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) -> result.putParcelable(
                        "payment_method", paymentMethod as Parcelable
                    )
                    Serializable::class.java.isAssignableFrom(PaymentMethod::class.java) -> result.putSerializable(
                        "payment_method", paymentMethod as Serializable
                    )
                    else -> throw UnsupportedOperationException(
                        PaymentMethod::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                when {
                    // ParcelableStringMap goes through the same interface test as the model types.
                    // The branch depends on the class alone, so this block and the next always
                    // pick the same put method.
                    Parcelable::class.java.isAssignableFrom(ParcelableStringMap::class.java) ->
                        result.putParcelable("item_field_value_map", itemFieldValueMap as Parcelable)

                    Serializable::class.java.isAssignableFrom(ParcelableStringMap::class.java) ->
                        result.putSerializable("item_field_value_map", itemFieldValueMap as Serializable)

                    else -> throw UnsupportedOperationException(
                        ParcelableStringMap::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                when {
                    // Same type as the previous map but a different key. Both maps are required
                    // and non-null.
                    Parcelable::class.java.isAssignableFrom(ParcelableStringMap::class.java) ->
                        result.putParcelable("tokenization_value_map", tokenizationValueMap as Parcelable)

                    Serializable::class.java.isAssignableFrom(ParcelableStringMap::class.java) ->
                        result.putSerializable("tokenization_value_map", tokenizationValueMap as Serializable)

                    else -> throw UnsupportedOperationException(
                        ParcelableStringMap::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Stored as a primitive long with no range check, so zero or negative amounts are
                // written unchanged. For example, an amount of 2500 gives amount = 2500L beside
                // the other five keys.
                result.putLong("amount", this.amount)
                return result
            }
    }

    /**
     * Same flow name, payment type, payment method and amount as the authorize action, without the
     * two maps, so it writes four keys.
     */
    private data class ActionPaymentMethodToPaymentCardList(
        private val flowName: String,
        private val paymentType: PaymentType,
        private val paymentMethod: PaymentMethod,
        private val amount: Long
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_paymentMethod_to_paymentCardList
        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // The same key strings as the authorize action. A destination reading both can use
                // one set of key names.
                result.putString("flow_name", this.flowName)
                when {
                    Parcelable::class.java.isAssignableFrom(PaymentType::class.java) -> result.putParcelable(
                        "payment_type", paymentType as Parcelable
                    )
                    Serializable::class.java.isAssignableFrom(PaymentType::class.java) -> result.putSerializable(
                        "payment_type", paymentType as Serializable
                    )
                    else -> throw UnsupportedOperationException(
                        PaymentType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                when {
                    Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) -> result.putParcelable(
                        "payment_method", paymentMethod as Parcelable
                    )
                    Serializable::class.java.isAssignableFrom(PaymentMethod::class.java) -> result.putSerializable(
                        "payment_method", paymentMethod as Serializable
                    )
                    else -> throw UnsupportedOperationException(
                        PaymentMethod::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Long stored as is. An amount of 0 is written as 0L, not left out.
                result.putLong("amount", this.amount)
                return result
            }
    }

    /**
     * Unlike the card actions, this sends no payment type. Instead it carries a needCardAuthorize
     * flag and a second long, suggestedAmount.
     */
    private data class ActionPaymentMethodToPaymentTarget(
        private val flowName: String,
        private val needCardAuthorize: Boolean,
        private val paymentMethod: PaymentMethod,
        private val itemFieldValueMap: ParcelableStringMap,
        private val tokenizationValueMap: ParcelableStringMap,
        private val amount: Long,
        private val suggestedAmount: Long,
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_paymentMethod_to_paymentTarget
        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                result.putString("flow_name", this.flowName)
                // Booleans, like strings and longs, use typed put calls, so no interface test is
                // needed.
                result.putBoolean("need_card_authorize", this.needCardAuthorize)
                when {
                    // Payment method first, then the two maps, each through the class-based
                    // interface test.
                    Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) -> result.putParcelable(
                        "payment_method", paymentMethod as Parcelable
                    )
                    Serializable::class.java.isAssignableFrom(PaymentMethod::class.java) -> result.putSerializable(
                        "payment_method", paymentMethod as Serializable
                    )
                    else -> throw UnsupportedOperationException(
                        PaymentMethod::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                when {
                    // Same map handling as in the authorize action, under item_field_value_map.
                    Parcelable::class.java.isAssignableFrom(ParcelableStringMap::class.java) ->
                        result.putParcelable("item_field_value_map", itemFieldValueMap as Parcelable)

                    Serializable::class.java.isAssignableFrom(ParcelableStringMap::class.java) ->
                        result.putSerializable("item_field_value_map", itemFieldValueMap as Serializable)

                    else -> throw UnsupportedOperationException(
                        ParcelableStringMap::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                when {
                    // The second map under tokenization_value_map. Both maps share one type, so
                    // their branch is always the same.
                    Parcelable::class.java.isAssignableFrom(ParcelableStringMap::class.java) ->
                        result.putParcelable("tokenization_value_map", tokenizationValueMap as Parcelable)

                    Serializable::class.java.isAssignableFrom(ParcelableStringMap::class.java) ->
                        result.putSerializable("tokenization_value_map", tokenizationValueMap as Serializable)

                    else -> throw UnsupportedOperationException(
                        ParcelableStringMap::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // amount and suggestedAmount are independent. Nothing here compares them, so
                // either may be larger; for example, 1000 and 1500 are written as 1000L and 1500L.
                result.putLong("amount", this.amount)
                // Writes the seventh and last key.
                result.putLong("suggested_amount", this.suggestedAmount)
                return result
            }
    }

    /**
     * The constructor order is flowName, paymentType, amount, transaction, paymentMethod, with
     * amount before the transaction. The companion factory passes its parameters in this same
     * positional order.
     */
    private data class ActionPaymentMethodToPaymentTransaction(
        private val flowName: String,
        private val paymentType: PaymentType,
        private val amount: Long,
        private val transaction: PaymentTransaction,
        private val paymentMethod: PaymentMethod,
    ) : NavDirections {
        /**
         * Action id for the transaction destination.
         */
        override val actionId: Int = ResourceIds.action_paymentMethod_to_paymentTransaction
        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // flow_name is written first here, as in every action that carries a flow name.
                result.putString("flow_name", this.flowName)
                when {
                    Parcelable::class.java.isAssignableFrom(PaymentType::class.java) -> result.putParcelable(
                        "payment_type", paymentType as Parcelable
                    )
                    Serializable::class.java.isAssignableFrom(PaymentType::class.java) -> result.putSerializable(
                        "payment_type", paymentType as Serializable
                    )
                    else -> throw UnsupportedOperationException(
                        PaymentType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // amount is written between payment_type and transaction. A Bundle is keyed, so
                // only the key names matter to a reader, not the order of writes.
                result.putLong("amount", this.amount)
                when {
                    // PaymentTransaction goes through the same interface test. A class that
                    // implements neither throws here, after payment_type and amount were already
                    // written to a Bundle that is then discarded.
                    Parcelable::class.java.isAssignableFrom(PaymentTransaction::class.java) ->
                        result.putParcelable("transaction", transaction as Parcelable)

                    Serializable::class.java.isAssignableFrom(PaymentTransaction::class.java) ->
                        result.putSerializable("transaction", transaction as Serializable)

                    else -> throw UnsupportedOperationException(
                        PaymentTransaction::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                when {
                    // The last object key, payment_method, which gives five keys in total.
                    Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) -> result.putParcelable(
                        "payment_method", paymentMethod as Parcelable
                    )
                    Serializable::class.java.isAssignableFrom(PaymentMethod::class.java) -> result.putSerializable(
                        "payment_method", paymentMethod as Serializable
                    )
                    else -> throw UnsupportedOperationException(
                        PaymentMethod::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * Carries a nullable tokenizedFieldValue and a boolean flag that is written under
     * is_tokenization_time_has_expired.
     */
    private data class ActionPaymentMethodToTipaltiInfo(
        private val flowName: String,
        private val isTokenizationTimeHasExpired: Boolean,
        private val paymentType: PaymentType,
        private val paymentMethod: PaymentMethod,
        private val tokenizedFieldValue: PaymentMethodItemFieldValue?,
        private val amount: Long,
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_paymentMethod_to_tipaltiInfo
        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // The flag follows flow_name and is the only boolean in this action.
                result.putString("flow_name", this.flowName)
                result.putBoolean(
                    "is_tokenization_time_has_expired",
                    this.isTokenizationTimeHasExpired
                )
                // Payment type and method use the same non-null selection as the other actions.
                when {
                    Parcelable::class.java.isAssignableFrom(PaymentType::class.java) -> result.putParcelable(
                        "payment_type", paymentType as Parcelable
                    )
                    Serializable::class.java.isAssignableFrom(PaymentType::class.java) -> result.putSerializable(
                        "payment_type", paymentType as Serializable
                    )
                    else -> throw UnsupportedOperationException(
                        PaymentType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                when {
                    Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) -> result.putParcelable(
                        "payment_method", paymentMethod as Parcelable
                    )
                    Serializable::class.java.isAssignableFrom(PaymentMethod::class.java) -> result.putSerializable(
                        "payment_method", paymentMethod as Serializable
                    )
                    else -> throw UnsupportedOperationException(
                        PaymentMethod::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                when {
                    // The cast to Parcelable? lets a null tokenizedFieldValue through. The key is
                    // still written with a null value, so a reader sees a present key holding
                    // null, not a missing key.
                    Parcelable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java) ->
                        result.putParcelable("tokenized_field_value", tokenizedFieldValue as Parcelable?)

                    // The nullable Serializable path behaves the same way: null is stored under
                    // tokenized_field_value.
                    Serializable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java) ->
                        result.putSerializable(
                            "tokenized_field_value",
                            tokenizedFieldValue as Serializable?
                        )

                    else -> throw UnsupportedOperationException(
                        PaymentMethodItemFieldValue::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // amount closes the Bundle, giving six keys.
                result.putLong("amount", this.amount)
                return result
            }
    }

    /**
     * The same fields as the previous action minus the expiry flag, so it writes five keys.
     */
    private data class ActionPaymentMethodToTipaltiTokenization(
        private val flowName: String,
        private val paymentType: PaymentType,
        private val paymentMethod: PaymentMethod,
        private val tokenizedFieldValue: PaymentMethodItemFieldValue?,
        private val amount: Long,
    ) : NavDirections {
        /**
         * Action id for the tokenization destination.
         */
        override val actionId: Int = ResourceIds.action_paymentMethod_to_tipaltiTokenization
        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // Flow name first, then type, method, the nullable field value and the amount.
                result.putString("flow_name", this.flowName)
                when {
                    Parcelable::class.java.isAssignableFrom(PaymentType::class.java) -> result.putParcelable(
                        "payment_type", paymentType as Parcelable
                    )
                    Serializable::class.java.isAssignableFrom(PaymentType::class.java) -> result.putSerializable(
                        "payment_type", paymentType as Serializable
                    )
                    else -> throw UnsupportedOperationException(
                        PaymentType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                when {
                    Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) -> result.putParcelable(
                        "payment_method", paymentMethod as Parcelable
                    )
                    Serializable::class.java.isAssignableFrom(PaymentMethod::class.java) -> result.putSerializable(
                        "payment_method", paymentMethod as Serializable
                    )
                    else -> throw UnsupportedOperationException(
                        PaymentMethod::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                when {
                    // As in the previous action, a null tokenizedFieldValue is written as a null
                    // value under its key, not left out.
                    Parcelable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java) ->
                        result.putParcelable("tokenized_field_value", tokenizedFieldValue as Parcelable?)

                    Serializable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java) ->
                        result.putSerializable(
                            "tokenized_field_value",
                            tokenizedFieldValue as Serializable?
                        )

                    else -> throw UnsupportedOperationException(
                        PaymentMethodItemFieldValue::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The amount is stored unchecked as a long.
                result.putLong("amount", this.amount)
                return result
            }
    }

    /**
     * A named companion, so callers can write PaymentMethodFragmentDirections.toKyc(...) or go
     * through Actions explicitly. Each factory only passes its parameters, unchanged and by
     * position, to the matching private class, and returns it typed as NavDirections.
     */
    companion object Actions {
        /**
         * Both parameters are non-null. Interface problems with their types surface only when
         * arguments is read, not here.
         */
        fun toKyc(
            screenType: KycScreenType,
            kycType: KycType,
        ): NavDirections = ActionPaymentMethodToKyc(screenType, kycType)

        /**
         * Needs only the Kyc type.
         */
        fun toKycReview(
            kycType: KycType,
        ): NavDirections = ActionPaymentMethodToKycReview(kycType)

        /**
         * The value is forwarded unchanged and later written under the key type.
         */
        fun toMarkdownAgreement(
            type: MarkdownAgreementScreenType,
        ): NavDirections = ActionPaymentMethodToMarkdownAgreement(type)

        /**
         * Two parameters share the type ParcelableStringMap. Swapping them at a call site compiles
         * and silently exchanges what lands under item_field_value_map and tokenization_value_map.
         */
        fun toPaymentCardAuthorize(
            flowName: String,
            paymentType: PaymentType,
            paymentMethod: PaymentMethod,
            itemFieldValueMap: ParcelableStringMap,
            tokenizationValueMap: ParcelableStringMap,
            amount: Long,
        ): NavDirections = ActionPaymentMethodToPaymentCardAuthorize(
            flowName,
            paymentType,
            paymentMethod,
            itemFieldValueMap,
            tokenizationValueMap,
            amount
        )

        /**
         * The short card variant: four values and no maps.
         */
        fun toPaymentCardList(
            flowName: String,
            paymentType: PaymentType,
            paymentMethod: PaymentMethod,
            amount: Long,
        ): NavDirections = ActionPaymentMethodToPaymentCardList(
            flowName,
            paymentType,
            paymentMethod,
            amount
        )

        /**
         * amount and suggestedAmount are both Long, so passing them in the wrong order compiles
         * and swaps the two keys. The same holds for the two maps.
         */
        fun toPaymentTarget(
            flowName: String,
            needCardAuthorize: Boolean,
            paymentMethod: PaymentMethod,
            itemFieldValueMap: ParcelableStringMap,
            tokenizationValueMap: ParcelableStringMap,
            amount: Long,
            suggestedAmount: Long,
        ): NavDirections = ActionPaymentMethodToPaymentTarget(
            flowName,
            needCardAuthorize,
            paymentMethod,
            itemFieldValueMap,
            tokenizationValueMap,
            amount,
            suggestedAmount
        )

        /**
         * amount comes before transaction here, mirroring the constructor, so named arguments at
         * call sites avoid mixing up positions.
         */
        fun toPaymentTransaction(
            flowName: String,
            paymentType: PaymentType,
            amount: Long,
            transaction: PaymentTransaction,
            paymentMethod: PaymentMethod,
        ): NavDirections = ActionPaymentMethodToPaymentTransaction(
            flowName,
            paymentType,
            amount,
            transaction,
            paymentMethod
        )

        /**
         * tokenizedFieldValue may be null. The Boolean comes second, right after flowName.
         */
        fun toTipaltiInfo(
            flowName: String,
            isTokenizationTimeHasExpired: Boolean,
            paymentType: PaymentType,
            paymentMethod: PaymentMethod,
            tokenizedFieldValue: PaymentMethodItemFieldValue?,
            amount: Long,
        ): NavDirections = ActionPaymentMethodToTipaltiInfo(
            flowName,
            isTokenizationTimeHasExpired,
            paymentType,
            paymentMethod,
            tokenizedFieldValue,
            amount
        )

        /**
         * tokenizedFieldValue may be null, and null is written as a null entry under
         * tokenized_field_value.
         */
        fun toTipaltiTokenization(
            flowName: String,
            paymentType: PaymentType,
            paymentMethod: PaymentMethod,
            tokenizedFieldValue: PaymentMethodItemFieldValue?,
            amount: Long,
        ): NavDirections = ActionPaymentMethodToTipaltiTokenization(
            flowName,
            paymentType,
            paymentMethod,
            tokenizedFieldValue,
            amount
        )

    }
}
