/*
 * Holds the one required navigation argument, the screen type, and rebuilds it from a Bundle.
 * fromBundle sets the class loader, checks the key exists, checks the type can be stored in a
 * bundle, then reads and null-checks the value. Each failed check throws instead of falling back
 * to a default. equals, hashCode and toString depend only on type.
 */
package app.onboarding.general

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.presentation.fragment.onboarding.p2p.general.P2POnboardingGeneralScreenType
import java.io.Serializable
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

class P2POnboardingGeneralFragmentArgs(
    val type: P2POnboardingGeneralScreenType
) :NavArgs{
    override fun equals(other: Any?) =
        this === other
                ||
                (other is P2POnboardingGeneralFragmentArgs &&
                        this.type == other.type)

    override fun hashCode() = type.hashCode()

    override fun toString() = "P2POnboardingGeneralFragmentArgs(type=$type)"
    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): P2POnboardingGeneralFragmentArgs {
            // The class loader is set before any read so a parcelled value can be unmarshalled
            // with this class's loader.
            bundle.classLoader = P2POnboardingGeneralFragmentArgs::class.java.classLoader
            val type: P2POnboardingGeneralScreenType?
            if (!bundle.containsKey("type"))
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            else {
                // This tests the class, not the stored value, so a failure here is the same for
                // every bundle.
                if (!Parcelable::class.java.isAssignableFrom(P2POnboardingGeneralScreenType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(P2POnboardingGeneralScreenType::class.java)
                ) {
                    throw UnsupportedOperationException(
                        "${P2POnboardingGeneralScreenType::class.java.name} must implement Parcelable or Serializable" +
                                " or must be an Enum."
                    )
                } else {
                    // A non-null value of another type under "type" makes this cast throw
                    // ClassCastException rather than the IllegalArgumentException below.
                    type = bundle["type"] as P2POnboardingGeneralScreenType?
                    if (type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                    }
                }
                return P2POnboardingGeneralFragmentArgs(type)
            }
        }
    }
}
