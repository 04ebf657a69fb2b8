/*
 * Rebuilds the email screen's navigation argument from a Bundle. fromBundle requires a non-null
 * "type" entry of EmailScreenType and wraps it in EmailFragmentArgs. It throws rather than falling
 * back to any default.
 */
package app.email

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.presentation.fragment.email.EmailScreenType
import java.io.Serializable

data class EmailFragmentArgs(
    val type: EmailScreenType
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailFragmentArgs {
            // The class loader is set first so that a parcelled value stored in the bundle can be
            // read back with this app's classes.
            bundle.classLoader = EmailFragmentArgs::class.java.classLoader
            val __type : EmailScreenType?
            if (bundle.containsKey("type")) {
                // The check is on the class, not the stored value, so it gives the same result on
                // every call; an enum passes because enums are Serializable.
                if (Parcelable::class.java.isAssignableFrom(EmailScreenType::class.java) ||
                        Serializable::class.java.isAssignableFrom(EmailScreenType::class.java)) {
                    __type = bundle.get("type") as EmailScreenType?
                } else {
                    throw UnsupportedOperationException(EmailScreenType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected the same way as a missing key.
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return EmailFragmentArgs(__type)
        }
    }
}
