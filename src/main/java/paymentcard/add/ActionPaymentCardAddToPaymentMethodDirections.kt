/*
 * Builds the navigation action from the card-add screen to the payment-method screen. It packs the
 * flow name, payment type, payment method, amount and an optional picked field value into a Bundle
 * under fixed string keys. Callers go through the ActionFactory companion, which returns the
 * private data class typed only as NavDirections, so no other code can construct or read its
 * fields. The Navigation component uses actionId to choose the route and arguments to hand the
 * data over, so the receiving screen must read the same key strings.
 */
package paymentcard.add

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources3.ResourceIds
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import com.garvetor.dmarketmobile.model.PaymentType
import java.io.Serializable

/**
 * The private constructor means this outer class is never instantiated; it only holds the action
 * type and its factory.
 */
public class ActionPaymentCardAddToPaymentMethodDirections private constructor() {
  private data class ActionPaymentCardAddToPaymentMethod(
    private val flowName: String,
    private val paymentType: PaymentType,
    private val paymentMethod: PaymentMethod,
    private val amount: Long,
    private val pickedPaymentMethodItemFieldValue: PaymentMethodItemFieldValue?
  ) : NavDirections {
    /**
     * This id must match an action declared in the navigation graph, or navigating with these
     * directions fails at runtime.
     */
    public override val actionId: Int = ResourceIds.ACTION_PAYMENT_CARD_ADD_TO_PAYMENT_METHOD

    /**
     * A new Bundle is built on each read. The type checks look at the declared classes, not the
     * runtime values, so every instance takes the same branch; whichever of Parcelable or
     * Serializable the model class implements decides which put method stores it.
     */
    public override val arguments: Bundle
      @SuppressWarnings(value = ["unchecked", "deprecation"])
      get() {
        val result = Bundle()
        result.putString("flow_name", this.flowName)
        if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
          result.putParcelable("payment_type", this.paymentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
          result.putSerializable("payment_type", this.paymentType as Serializable)
        } else {
          // The exception is raised when arguments is read, not when the action is created through
          // the factory.
          throw UnsupportedOperationException("${PaymentType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
          result.putParcelable("payment_method", this.paymentMethod as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
          result.putSerializable("payment_method", this.paymentMethod as Serializable)
        } else {
          throw UnsupportedOperationException("${PaymentMethod::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        // The amount is stored as given, with no range check, so zero or negative values reach the
        // destination unchanged.
        result.putLong("amount", this.amount)
        // A null picked value is still written, so the key exists in the Bundle with a null value
        // rather than being absent.
        if (Parcelable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java)) {
          result.putParcelable("picked_payment_method_item_field_value",
              this.pickedPaymentMethodItemFieldValue as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java)) {
          result.putSerializable("picked_payment_method_item_field_value",
              this.pickedPaymentMethodItemFieldValue as Serializable?)
        }

        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionPaymentCardAddToPaymentMethod) return false
      if (this.flowName != other.flowName) return false
      if (this.paymentType != other.paymentType) return false
      if (this.paymentMethod != other.paymentMethod) return false
      if (this.amount != other.amount) return false
      if (this.pickedPaymentMethodItemFieldValue != other.pickedPaymentMethodItemFieldValue)
          return false
      return true
    }

    public override fun hashCode(): Int {
      // The hash combines the fields with a multiplier of 31, in the same order that equals
      // compares them; a null picked value contributes 0.
      var result = flowName.hashCode()
      result = 31 * result + paymentType.hashCode()
      result = 31 * result + paymentMethod.hashCode()
      result = 31 * result + amount.hashCode()
      result = 31 * result + (pickedPaymentMethodItemFieldValue?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "ActionPaymentCardAddToPaymentMethod(flowName=$flowName, paymentType=$paymentType, paymentMethod=$paymentMethod, amount=$amount, pickedPaymentMethodItemFieldValue=$pickedPaymentMethodItemFieldValue)"
  }

  public companion object ActionFactory {
    /**
     * This is the only way to create the action, so all five values must be supplied here; only
     * the picked field value may be null.
     */
    public fun actionPaymentCardAddToPaymentMethod(
      flowName: String,
      paymentType: PaymentType,
      paymentMethod: PaymentMethod,
      amount: Long,
      pickedPaymentMethodItemFieldValue: PaymentMethodItemFieldValue?
    ): NavDirections =
        ActionPaymentCardAddToPaymentMethod(flowName, paymentType, paymentMethod, amount,
        pickedPaymentMethodItemFieldValue)
  }
}
