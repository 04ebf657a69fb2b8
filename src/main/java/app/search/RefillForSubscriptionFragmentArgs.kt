/*
 * Rebuilds the refill screen's navigation arguments from a Bundle, holding the one required
 * MarketSubscription; fromBundle rejects a missing key, a null value, or a type that cannot travel
 * in a Bundle.
 */
package app.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.model.MarketSubscription
import java.io.Serializable

data class RefillForSubscriptionFragmentArgs(
    val marketSubscription: MarketSubscription
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RefillForSubscriptionFragmentArgs {
            // Set before any read so that the stored MarketSubscription can be restored with this
            // app's classes.
            bundle.setClassLoader(RefillForSubscriptionFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("market_subscription")) {
                throw IllegalArgumentException("Required argument \"market_subscription\" is missing and does not have an android:defaultValue")
            }
            if (!(Parcelable::class.java.isAssignableFrom(MarketSubscription::class.java) || Serializable::class.java.isAssignableFrom(
                    MarketSubscription::class.java
                ))
            ) {
                throw UnsupportedOperationException(MarketSubscription::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null gets past the containsKey check above, and it
            // is rejected here instead of producing args with a null subscription.
            val marketSubscription =
                bundle["market_subscription"] as MarketSubscription? ?: throw IllegalArgumentException(
                    "Argument \"market_subscription\" is marked as non-null but was passed a null value."
                )
            return RefillForSubscriptionFragmentArgs(marketSubscription)
        }
    }
}
