/*
 * Rebuilds a payment method screen's navigation arguments from an Android Bundle. fromBundle reads
 * the keys in a fixed order and throws IllegalArgumentException at the first required key that is
 * absent. It also throws when flow_name or either of the two object keys is present but null. Only
 * the picked item field value is optional, and it defaults to null.
 */
package app.payment.flow

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import com.garvetor.dmarketmobile.model.PaymentType
import java.io.Serializable
import androidx.navigation.NavArgs

/**
 * Implements NavArgs so it can serve as a destination's argument set; as a data class it compares
 * by value.
 */
data class PaymentMethodFragmentArgs(
    val flowName: String,
    val paymentType: PaymentType,
    val paymentMethod: PaymentMethod,
    val amount: Long,
    val pickedPaymentMethodItemFieldValue: PaymentMethodItemFieldValue?
) : NavArgs {

    companion object {
        /**
         * JvmStatic lets Java call fromBundle on the class itself instead of through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentMethodFragmentArgs {
            // Points the bundle at this class's loader so parcelled PaymentType, PaymentMethod and
            // field values can be unmarshalled; without it Bundle.get may not find these classes.
            bundle.classLoader = PaymentMethodFragmentArgs::class.java.classLoader
            val flowName: String
            // A key that is present but holds null counts as an error, not as missing.
            if (bundle.containsKey("flow_name")) {
                val flowNameValue = bundle.getString("flow_name")
                    ?: throw IllegalArgumentException("Argument \"flow_name\" is marked as non-null but was passed a null value.")
                flowName = flowNameValue
            } else {
                throw IllegalArgumentException("Required argument \"flow_name\" is missing and does not have an android:defaultValue")
            }

            val paymentType: PaymentType
            if (bundle.containsKey("payment_type")) {
                // Throws UnsupportedOperationException only if PaymentType is neither Parcelable
                // nor Serializable; enums pass because every enum is Serializable.
                if (!Parcelable::class.java.isAssignableFrom(PaymentType::class.java) && !Serializable::class.java.isAssignableFrom(
                        PaymentType::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        PaymentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // The nullable cast lets a stored null reach the Elvis throw instead of failing in
                // the cast; a value of another type still throws ClassCastException.
                val paymentTypeValue = bundle.get("payment_type") as PaymentType?
                    ?: throw IllegalArgumentException("Argument \"payment_type\" is marked as non-null but was passed a null value.")
                paymentType = paymentTypeValue
            } else {
                throw IllegalArgumentException("Required argument \"payment_type\" is missing and does not have an android:defaultValue")
            }

            val paymentMethod: PaymentMethod
            if (bundle.containsKey("payment_method")) {
                if (!Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) && !Serializable::class.java.isAssignableFrom(
                        PaymentMethod::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        PaymentMethod::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                val paymentMethodValue = bundle.get("payment_method") as PaymentMethod?
                    ?: throw IllegalArgumentException("Argument \"payment_method\" is marked as non-null but was passed a null value.")
                paymentMethod = paymentMethodValue
            } else {
                throw IllegalArgumentException("Required argument \"payment_method\" is missing and does not have an android:defaultValue")
            }

            val amount: Long
            if (bundle.containsKey("amount")) {
                // getLong returns 0 when the key holds null or a non-Long value, so only absence
                // throws here; for example, a stored Int 5 reads as 0.
                amount = bundle.getLong("amount")
            } else {
                throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            }

            // For this optional key, absence yields null and a stored null passes through the
            // nullable cast, so no IllegalArgumentException is thrown.
            val pickedValue: PaymentMethodItemFieldValue?
            if (bundle.containsKey("picked_payment_method_item_field_value")) {
                if (!Parcelable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java) && !Serializable::class.java.isAssignableFrom(
                        PaymentMethodItemFieldValue::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        PaymentMethodItemFieldValue::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                pickedValue = bundle.get("picked_payment_method_item_field_value") as PaymentMethodItemFieldValue?
            } else {
                pickedValue = null as PaymentMethodItemFieldValue?
            }

            // Reached only after all four required keys were read, so the non-null properties are
            // never null here.
            return PaymentMethodFragmentArgs(flowName, paymentType, paymentMethod, amount, pickedValue)
        }
    }
}
