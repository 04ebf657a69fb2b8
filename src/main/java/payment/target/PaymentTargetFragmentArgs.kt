/*
 * Holds the payment target screen's navigation arguments and rebuilds them from a Bundle.
 * fromBundle reads seven keys in a fixed order. It rejects any key that is absent and any
 * object-valued key that holds null, and returns a fully populated instance. equals, hashCode and
 * toString all cover the same seven properties, so argument sets built from equal bundle contents
 * compare equal and hash alike.
 */
package payment.target

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.presentation.util.ParcelableStringMap
import java.io.Serializable
import androidx.navigation.NavArgs

/**
 * Every property is required and none has a default, matching fromBundle, which throws rather than
 * substituting values.
 */
class PaymentTargetFragmentArgs(
    val flowName: String,
    val needCardAuthorize: Boolean,
    val paymentMethod: PaymentMethod,
    val itemFieldValueMap: ParcelableStringMap,
    val tokenizationValueMap: ParcelableStringMap,
    val amount: Long,
    val suggestedAmount: Long
) : NavArgs {
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) {
            return true
        }
        // Compares runtime classes, so the cast on the next line cannot fail.
        if (other == null || this::class != other::class) {
            return false
        }
        other as payment.target.PaymentTargetFragmentArgs

        if (this.flowName != other.flowName) {
            return false
        }
        if (this.needCardAuthorize != other.needCardAuthorize) {
            return false
        }
        if (this.paymentMethod != other.paymentMethod) {
            return false
        }
        if (this.itemFieldValueMap != other.itemFieldValueMap) {
            return false
        }
        if (this.tokenizationValueMap != other.tokenizationValueMap) {
            return false
        }
        if (this.amount != other.amount) {
            return false
        }
        if (this.suggestedAmount != other.suggestedAmount) {
            return false
        }
        return true
    }

    /**
     * Folds the same seven properties that equals compares, multiplying by 31 at each step, so
     * equal instances get equal hashes; a Long contributes its two 32-bit halves XORed, so amount
     * 100 adds 100 at its step.
     */
    override fun hashCode(): kotlin.Int {
        var result = flowName.hashCode()
        result = 31 * result + needCardAuthorize.hashCode()
        result = 31 * result + paymentMethod.hashCode()
        result = 31 * result + itemFieldValueMap.hashCode()
        result = 31 * result + tokenizationValueMap.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + suggestedAmount.hashCode()
        return result
    }

    /**
     * Prints every property, including the full contents of both maps, ending for example in
     * "amount=100, suggestedAmount=150)".
     */
    override fun toString(): String {
        return "PaymentTargetFragmentArgs(" + "flowName=" + flowName + ", " + "needCardAuthorize=" +
                needCardAuthorize + ", " + "paymentMethod=" + paymentMethod + ", " +
                "itemFieldValueMap=" + itemFieldValueMap + ", " + "tokenizationValueMap=" +
                tokenizationValueMap + ", " + "amount=" + amount + ", " + "suggestedAmount=" +
                suggestedAmount + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): payment.target.PaymentTargetFragmentArgs {
            // Set before any get so the Parcelable and Serializable values below are read with the
            // class loader that knows the app's own model classes; the default loader can fail to
            // find them.
            bundle.classLoader = payment.target.PaymentTargetFragmentArgs::class.java.classLoader
            // getString yields null both for a missing key and for a stored null, so presence is
            // checked first to give each case its own message.
            val __flowName : String?
            if (bundle.containsKey("flow_name")) {
                __flowName = bundle.getString("flow_name")
                if (__flowName == null) {
                    throw IllegalArgumentException(
                            "Argument \"flow_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"flow_name\" is missing and does not have an android:defaultValue")
            }
            val __needCardAuthorize : Boolean
            // getBoolean would silently return false for a missing key, so presence is checked
            // explicitly to make the argument truly required.
            if (bundle.containsKey("need_card_authorize")) {
                __needCardAuthorize = bundle.getBoolean("need_card_authorize")
            } else {
                throw IllegalArgumentException(
                        "Required argument \"need_card_authorize\" is missing and does not have an android:defaultValue")
            }
            val __paymentMethod : PaymentMethod?
            if (bundle.containsKey("payment_method")) {
                // Checks the declared class at runtime: the value is read only if the type can be
                // stored in a Bundle, otherwise UnsupportedOperationException is thrown even when
                // the key exists.
                if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                    // A stored value of some other type makes this cast throw ClassCastException;
                    // a stored null passes the cast and is rejected just below.
                    __paymentMethod = bundle.get("payment_method") as PaymentMethod?
                } else {
                    throw UnsupportedOperationException(PaymentMethod::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__paymentMethod == null) {
                    throw IllegalArgumentException(
                            "Argument \"payment_method\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"payment_method\" is missing and does not have an android:defaultValue")
            }
            val __itemFieldValueMap : ParcelableStringMap?
            if (bundle.containsKey("item_field_value_map")) {
                // Same read, cast and null rules as payment_method, applied to the item field map;
                // tokenization_value_map below repeats them.
                if (Parcelable::class.java.isAssignableFrom(ParcelableStringMap::class.java) ||
                        Serializable::class.java.isAssignableFrom(ParcelableStringMap::class.java)) {
                    __itemFieldValueMap = bundle.get("item_field_value_map") as ParcelableStringMap?
                } else {
                    throw UnsupportedOperationException(ParcelableStringMap::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__itemFieldValueMap == null) {
                    throw IllegalArgumentException("Argument \"item_field_value_map\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item_field_value_map\" is missing and does not have an android:defaultValue")
            }
            val __tokenizationValueMap : ParcelableStringMap?
            if (bundle.containsKey("tokenization_value_map")) {
                if (Parcelable::class.java.isAssignableFrom(ParcelableStringMap::class.java) ||
                        Serializable::class.java.isAssignableFrom(ParcelableStringMap::class.java)) {
                    __tokenizationValueMap = bundle.get("tokenization_value_map") as
                            ParcelableStringMap?
                } else {
                    throw UnsupportedOperationException(ParcelableStringMap::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__tokenizationValueMap == null) {
                    throw IllegalArgumentException("Argument \"tokenization_value_map\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tokenization_value_map\" is missing and does not have an android:defaultValue")
            }
            val __amount : Long
            // As with need_card_authorize, getLong would return 0 for an absent key, so absence
            // throws instead; amount and suggested_amount have no null case.
            if (bundle.containsKey("amount")) {
                __amount = bundle.getLong("amount")
            } else {
                throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            }
            val __suggestedAmount : Long
            if (bundle.containsKey("suggested_amount")) {
                __suggestedAmount = bundle.getLong("suggested_amount")
            } else {
                throw IllegalArgumentException("Required argument \"suggested_amount\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all seven checks pass; the first failing key throws and later keys
            // are never examined.
            return payment.target.PaymentTargetFragmentArgs(__flowName, __needCardAuthorize,
                    __paymentMethod, __itemFieldValueMap, __tokenizationValueMap, __amount,
                    __suggestedAmount)
        }
    }
}
