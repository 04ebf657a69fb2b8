/*
 * Rebuilds the e-mail verification screen's arguments from a navigation Bundle. fromBundle reads
 * the screen type and the e-mail, and throws IllegalArgumentException if either is missing or
 * null, so any instance it returns has both.
 */
package app.emailverification

import android.os.Bundle
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType

/**
 * The e-mail verification screen's arguments, under the keys its directions write: "type" and "email".
 */
data class EmailVerificationFragmentArgs(
    val screenType: EmailVerificationScreenType,
    val email: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailVerificationFragmentArgs {
            // The class loader is set before any read, so that a custom class stored in the
            // bundle, such as the screen type, can be unpacked.
            bundle.classLoader = EmailVerificationFragmentArgs::class.java.classLoader
            val type = bundle.get("type") as EmailVerificationScreenType?
                ?: throw IllegalArgumentException("Required argument \"type\" is missing or null")
            val email = bundle.getString("email")
                ?: throw IllegalArgumentException("Required argument \"email\" is missing or null")
            return EmailVerificationFragmentArgs(type, email)
        }
    }
}
