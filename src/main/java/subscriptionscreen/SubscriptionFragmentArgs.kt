/*
 * Rebuilds the subscription screen's navigation arguments from a Bundle. fromBundle requires the
 * "market_subscription" key and reads its value as a MarketSubscription. It throws
 * IllegalArgumentException when the key is absent or the value is null. It throws
 * UnsupportedOperationException when the model type is neither Parcelable nor Serializable.
 */
package subscriptionscreen

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.MarketSubscription
import java.io.Serializable
import androidx.navigation.NavArgs

data class SubscriptionFragmentArgs(
    val marketSubscription: MarketSubscription
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionFragmentArgs {
            // The class loader must be set before any read, so that the bundle can unparcel the
            // app's own model class.
            bundle.classLoader = SubscriptionFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("market_subscription")) {
                throw java.lang.IllegalArgumentException("Required argument \"market_subscription\" is missing and does not have an android:defaultValue")
            }
            val marketSubscription: MarketSubscription
            if (Parcelable::class.java.isAssignableFrom(MarketSubscription::class.java) ||
                Serializable::class.java.isAssignableFrom(MarketSubscription::class.java)
            ) {
                // A value of another type fails this cast with ClassCastException, not with the
                // IllegalArgumentException used for null.
                marketSubscription = bundle["market_subscription"] as MarketSubscription?
                    ?: throw java.lang.IllegalArgumentException("Argument \"market_subscription\" is marked as non-null but was passed a null value.")
            } else throw UnsupportedOperationException(
                MarketSubscription::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
            return SubscriptionFragmentArgs(
                marketSubscription
            )
        }
    }
}
