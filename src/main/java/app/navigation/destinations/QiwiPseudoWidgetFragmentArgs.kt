/*
 * Holds the four required arguments of a navigation destination and rebuilds them from a Bundle.
 * fromBundle reads flow name, payment type, payment method and amount in that order, and throws at
 * the first key that is missing or holds null, so a partly filled bundle never yields an instance.
 * The bundle's class loader is set before any read so that values of this module's own classes can
 * be restored.
 */
package app.navigation.destinations

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentType
import java.io.Serializable

data class QiwiPseudoWidgetFragmentArgs(
    val flowName: String,
    val paymentType: PaymentType,
    val paymentMethod: PaymentMethod,
    val amount: Long
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QiwiPseudoWidgetFragmentArgs {
            return bundle.let {
                // Must come before the lookups below, because stored Parcelable or Serializable
                // values are restored with this loader.
                it.classLoader = QiwiPseudoWidgetFragmentArgs::class.java.classLoader
                val tmpFlowName: String?
                if (it.containsKey("flow_name")) {
                    tmpFlowName = it.getString("flow_name")
                    if (tmpFlowName == null) {
                        throw IllegalArgumentException("Argument \"flow_name\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"flow_name\" is missing and does not have an android:defaultValue")
                }
                val tmpPaymentType: PaymentType?
                if (it.containsKey("payment_type")) {
                    // The check is made at run time on the class itself, so if the type implements
                    // neither interface the branch throws even when the key is present.
                    if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java) || Serializable::class.java.isAssignableFrom(
                            PaymentType::class.java
                        )
                    ) {
                        // Untyped lookup cast to the nullable type; a stored value of some other
                        // class fails this cast with a ClassCastException instead of reaching the
                        // null check.
                        tmpPaymentType = it["payment_type"] as PaymentType?
                        if (tmpPaymentType == null) {
                            throw IllegalArgumentException("Argument \"payment_type\" is marked as non-null but was passed a null value.")
                        }
                    } else {
                        throw UnsupportedOperationException(PaymentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"payment_type\" is missing and does not have an android:defaultValue")
                }

                val tmpPaymentMethod: PaymentMethod?

                if (it.containsKey("payment_method")) {
                    // Same type check, cast and null handling as for payment_type above.
                    if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) || Serializable::class.java.isAssignableFrom(
                            PaymentMethod::class.java
                        )
                    ) {
                        tmpPaymentMethod = it["payment_method"] as PaymentMethod?
                        if (tmpPaymentMethod == null) {
                            throw IllegalArgumentException("Argument \"payment_method\" is marked as non-null but was passed a null value.")
                        }
                    } else {
                        throw UnsupportedOperationException(PaymentMethod::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"payment_method\" is missing and does not have an android:defaultValue")
                }

                val tmpAmount: Long?
                if (it.containsKey("amount")) {
                    // getLong never returns null; if the key holds a value of another type, Bundle
                    // returns the default 0 instead of throwing.
                    tmpAmount = it.getLong("amount")
                } else {
                    throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
                }
                // Each temporary is known to be non-null here because every missing or null case
                // threw earlier, so smart casts let them pass as non-null constructor parameters.
                QiwiPseudoWidgetFragmentArgs(tmpFlowName, tmpPaymentType, tmpPaymentMethod, tmpAmount)
            }
        }
    }
}
