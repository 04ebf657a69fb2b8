/*
 * Rebuilds the external sign-in screen's arguments from a bundle; fromBundle throws
 * IllegalArgumentException when "type" holds no value.
 */
package auth.signin

import android.os.Bundle
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType

/** The arguments of the external sign-in screen: its type, under "type". */
data class ExternalLoginArgs(
    val screenType: ExternalLoginScreenType
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExternalLoginArgs {
            // Set before reading so the bundle unparcels ExternalLoginScreenType with this app's
            // class loader.
            bundle.classLoader = ExternalLoginArgs::class.java.classLoader
            val screenType = bundle.getParcelable<ExternalLoginScreenType>("type")
                ?: throw IllegalArgumentException("Required argument \"type\" is missing or null.")
            return ExternalLoginArgs(screenType)
        }
    }
}
