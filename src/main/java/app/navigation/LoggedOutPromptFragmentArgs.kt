/*
 * Rebuilds the logged-out prompt screen's navigation arguments from a Bundle by reading an
 * optional screen type stored under the "screenType" key.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.presentation.fragment.loggedoutprompt.LoggedOutPromptScreenType
import java.io.Serializable

data class LoggedOutPromptFragmentArgs(
    val screenType: LoggedOutPromptScreenType?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoggedOutPromptFragmentArgs {
            // Points the bundle at this class's loader so that stored app types can be
            // unmarshalled when the value is read.
            bundle.classLoader = LoggedOutPromptFragmentArgs::class.java.classLoader
            val screenType = if (bundle.containsKey("screenType")) {
                // Checks the declared class rather than the stored value, so when the key is
                // present the throw happens only if the type implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(LoggedOutPromptScreenType::class.java)
                    || Serializable::class.java.isAssignableFrom(LoggedOutPromptScreenType::class.java)
                ) {
                    bundle["screenType"] as LoggedOutPromptScreenType?
                } else {
                    throw UnsupportedOperationException(
                        LoggedOutPromptScreenType::class.java.name + " must implement Parcelable or " +
                            "Serializable or must be an Enum."
                    )
                }
            } else {
                // A missing key gives a null screenType rather than an error.
                null
            }
            return LoggedOutPromptFragmentArgs(screenType)
        }
    }
}
