/*
 * Rebuilds the screen's arguments from a Bundle and fails when the type is absent.
 */
package passwordchange

import android.os.Bundle
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.presentation.fragment.changepassword.ChangePasswordScreenType

/** The arguments of the change-password screen: its type, under "screen_type". */
data class ChangePasswordFragmentArgs(
    val screenType: ChangePasswordScreenType
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangePasswordFragmentArgs {
            // The class loader is set before reading so that the Parcelable screen type can be
            // unmarshalled.
            bundle.classLoader = ChangePasswordFragmentArgs::class.java.classLoader
            // A missing or null value throws IllegalArgumentException instead of returning partial
            // arguments.
            val screenType = bundle.getParcelable<ChangePasswordScreenType>("screen_type")
                ?: throw IllegalArgumentException("Required argument \"screen_type\" is missing or null.")
            return ChangePasswordFragmentArgs(screenType)
        }
    }
}
