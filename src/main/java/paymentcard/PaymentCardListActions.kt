/*
 * Builds the navigation directions for the three destinations that the payment card list can open:
 * a payment method, adding a card and deleting a card. Each private class keeps its arguments and
 * reports a fixed action id from ResourceIds. It also packs those arguments into a Bundle when
 * `arguments` is read. Code outside the class can only get these objects through the Factory
 * companion, which returns the NavDirections interface, so the concrete classes stay hidden.
 * Equality, hashing and text form cover every constructor field, so two directions built from the
 * same arguments compare equal.
 */
package paymentcard

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import com.garvetor.dmarketmobile.model.PaymentType
import java.io.Serializable
import androidx.navigation.NavDirections
import app.resources3.ResourceIds

/**
 * Holds only private nested classes and the companion, and no code here subclasses it, so it
 * serves as a namespace for the Factory methods.
 */
abstract class PaymentCardListActions {

    /**
     * Direction to the payment method screen, carrying flow, type, method, amount and an optional
     * previously picked field value.
     */
    private class ToPaymentMethodAction(
        private val flowName: String,
        private val paymentType: PaymentType,
        private val paymentMethod: PaymentMethod,
        private val amount: Long,
        private val pickedPaymentMethodItemFieldValue: PaymentMethodItemFieldValue?,
    ) : NavDirections {
        /**
         * Fixed for every instance, whatever the arguments, so the arguments are the only
         * difference between two directions of this class.
         */
        override val actionId = ResourceIds.actionPaymentCardListToPaymentMethod

        /**
         * The getter builds a new Bundle on every read, so changing a returned Bundle does not
         * affect later reads or the stored fields.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("flow_name", this.flowName)
                // The check is done on the declared class by reflection, not on the runtime
                // object, and Parcelable is tried first, so a type implementing both interfaces is
                // always written as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    result.putParcelable("payment_type", this.paymentType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    result.putSerializable("payment_type", this.paymentType as Serializable)
                } else {
                    // This is thrown only when `arguments` is read, not when the direction is
                    // built through the Factory.
                    throw UnsupportedOperationException(PaymentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                    result.putParcelable("payment_method", this.paymentMethod as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                    result.putSerializable("payment_method", this.paymentMethod as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentMethod::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putLong("amount", this.amount)
                // Unlike the two required values above, this nullable one has no else branch. If
                // its type implements neither interface, the key is left out of the Bundle instead
                // of throwing. A null value of a supported type is stored as null under the key.
                if (Parcelable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java)) {
                    result.putParcelable("picked_payment_method_item_field_value", this.pickedPaymentMethodItemFieldValue as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java)) {
                    result.putSerializable("picked_payment_method_item_field_value", this.pickedPaymentMethodItemFieldValue as Serializable?)
                }
                return result
            }

        /**
         * Same instance returns true at once; otherwise the classes must match exactly, not just
         * by subtype. Fields are then compared in constructor order and the first difference
         * returns false.
         */
        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                return if (other != null && javaClass == other.javaClass) {
                    val action = other as ToPaymentMethodAction
                    if (this.flowName != action.flowName) {
                        false
                    } else if (this.paymentType != action.paymentType) {
                        false
                    } else if (this.paymentMethod != action.paymentMethod) {
                        false
                    } else if (this.amount != action.amount) {
                        false
                    } else if (this.pickedPaymentMethodItemFieldValue != action.pickedPaymentMethodItemFieldValue) {
                        false
                    } else {
                        true
                    }
                } else {
                    false
                }
            }
            return true
        }

        /**
         * Folds each field's hash with multiplier 31 in the same order that equals compares them,
         * so equal directions hash equally. For example, a flow hash h and type hash t give 31*h +
         * t after two steps. A null picked value adds 0.
         */
        override fun hashCode(): Int {
            var result = this.flowName.hashCode()
            result = 31 * result + this.paymentType.hashCode()
            result = 31 * result + this.paymentMethod.hashCode()
            result = 31 * result + this.amount.hashCode()
            return 31 * result + (if (this.pickedPaymentMethodItemFieldValue != null) this.pickedPaymentMethodItemFieldValue.hashCode() else 0)
        }

        /**
         * The label uses the action name rather than the class name. Every field, including a null
         * picked value, appears in the text.
         */
        override fun toString(): String {
            return "ActionPaymentCardListToPaymentMethod(flowName=" + this.flowName + ", paymentType=" + this.paymentType + ", paymentMethod=" + this.paymentMethod + ", amount=" + this.amount + ", pickedPaymentMethodItemFieldValue=" + this.pickedPaymentMethodItemFieldValue + ")"
        }
    }

    /**
     * Same as ToPaymentMethodAction but without the picked field value, so its Bundle has no key
     * for it.
     */
    private class ToPaymentCardAddAction(
        private val flowName: String,
        private val paymentType: PaymentType,
        private val paymentMethod: PaymentMethod,
        private val amount: Long,
    ) : NavDirections {
        override val actionId = ResourceIds.actionPaymentCardListToPaymentCardAdd

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("flow_name", this.flowName)
                if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    result.putParcelable("payment_type", this.paymentType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    result.putSerializable("payment_type", this.paymentType as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                    result.putParcelable("payment_method", this.paymentMethod as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                    result.putSerializable("payment_method", this.paymentMethod as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentMethod::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Stored as a primitive long under "amount", the same key ToPaymentMethodAction
                // uses.
                result.putLong("amount", this.amount)
                return result
            }

        /**
         * Compares the same four fields in constructor order, returning false at the first that
         * differs.
         */
        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                return if (other != null && javaClass == other.javaClass) {
                    val action = other as ToPaymentCardAddAction
                    if (this.flowName != action.flowName) {
                        false
                    } else if (this.paymentType != action.paymentType) {
                        false
                    } else if (this.paymentMethod != action.paymentMethod) {
                        false
                    } else if (this.amount != action.amount) {
                        false
                    } else {
                        true
                    }
                } else {
                    false
                }
            }
            return true
        }

        override fun hashCode(): Int {
            var result = this.flowName.hashCode()
            result = 31 * result + this.paymentType.hashCode()
            result = 31 * result + this.paymentMethod.hashCode()
            return 31 * result + this.amount.hashCode()
        }

        override fun toString(): String {
            return "ActionPaymentCardListToPaymentCardAdd(flowName=" + this.flowName + ", paymentType=" + this.paymentType + ", paymentMethod=" + this.paymentMethod + ", amount=" + this.amount + ")"
        }
    }

    /**
     * Direction to card deletion, carrying one required field value.
     */
    private class ToPaymentCardDeleteAction(
        private val paymentMethodItemFieldValue: PaymentMethodItemFieldValue,
    ) : NavDirections {
        override val actionId = ResourceIds.actionPaymentCardListToPaymentCardDelete

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Here the field value is required, so a type that is neither Parcelable nor
                // Serializable throws below instead of being left out. The key also lacks the
                // "picked_" prefix used by ToPaymentMethodAction.
                if (Parcelable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java)) {
                    result.putParcelable("payment_method_item_field_value", this.paymentMethodItemFieldValue as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java)) {
                    result.putSerializable("payment_method_item_field_value", this.paymentMethodItemFieldValue as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentMethodItemFieldValue::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                return if (other != null && javaClass == other.javaClass) {
                    this.paymentMethodItemFieldValue == (other as ToPaymentCardDeleteAction).paymentMethodItemFieldValue
                } else {
                    false
                }
            }
            return true
        }

        /**
         * Just the single field's hash, which keeps it consistent with equals comparing only that
         * field.
         */
        override fun hashCode(): Int = this.paymentMethodItemFieldValue.hashCode()

        override fun toString(): String = "ActionPaymentCardListToPaymentCardDelete(paymentMethodItemFieldValue=" + this.paymentMethodItemFieldValue + ")"
    }

    /**
     * The only way code outside this class can create the directions. Each method passes its
     * arguments unchanged to the matching private class.
     */
    companion object Factory {
        fun toPaymentMethod(
            flowName: String,
            paymentType: PaymentType,
            paymentMethod: PaymentMethod,
            amount: Long,
            pickedPaymentMethodItemFieldValue: PaymentMethodItemFieldValue?,
        ): NavDirections =
            ToPaymentMethodAction(flowName, paymentType, paymentMethod, amount, pickedPaymentMethodItemFieldValue)

        fun toPaymentCardAdd(
            flowName: String,
            paymentType: PaymentType,
            paymentMethod: PaymentMethod,
            amount: Long,
        ): NavDirections =
            ToPaymentCardAddAction(flowName, paymentType, paymentMethod, amount)

        fun toPaymentCardDelete(paymentMethodItemFieldValue: PaymentMethodItemFieldValue): NavDirections =
            ToPaymentCardDeleteAction(paymentMethodItemFieldValue)
    }
}
