/*
 * Reads the P2P onboarding market screen type from a navigation argument Bundle, failing fast when
 * it is missing, of an unsupported kind, or null.
 */
package app.onboarding.p2pmarket

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.presentation.fragment.onboarding.p2p.market.P2POnboardingMarketScreenType
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class P2POnboardingMarketFragmentArgs(
        val type: P2POnboardingMarketScreenType
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): P2POnboardingMarketFragmentArgs {
            // Sets the class loader so the argument value can be unmarshalled from the Bundle.
            bundle.setClassLoader(P2POnboardingMarketFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            // The value must be Parcelable or Serializable for the cast below; otherwise this
            // throws UnsupportedOperationException.
            if (!Parcelable::class.java.isAssignableFrom(P2POnboardingMarketScreenType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(P2POnboardingMarketScreenType::class.java)) {
                throw UnsupportedOperationException(P2POnboardingMarketScreenType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null is rejected rather than passed on.
            val type = bundle.get("type") as P2POnboardingMarketScreenType?
                    ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            return P2POnboardingMarketFragmentArgs(type)
        }
    }
}
