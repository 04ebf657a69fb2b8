/*
 * Rebuilds fragment arguments from a bundle by reading the required "screen_type" value. The value
 * must be present, non-null and of a Parcelable or Serializable type. Any other case throws
 * instead of returning arguments.
 */
package navigation4

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.presentation.fragment.ralvavia.RalvaViaScreenParams
import java.io.Serializable
import androidx.navigation.NavArgs

data class RalvaViaFragmentArgs(
    val screenType: RalvaViaScreenParams
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RalvaViaFragmentArgs {
            // Setting this class's loader before reading lets the bundle unparcel the app's own
            // parameter class.
            bundle.setClassLoader(RalvaViaFragmentArgs::class.java.classLoader)
            val __screenType : RalvaViaScreenParams?
            if (bundle.containsKey("screen_type")) {
                // This checks the declared parameter type, not the stored value; an unsupported
                // type fails here.
                if (Parcelable::class.java.isAssignableFrom(RalvaViaScreenParams::class.java) || Serializable::class.java.isAssignableFrom(RalvaViaScreenParams::class.java)) {
                    // A key present with a null value is rejected just like a missing key.
                    __screenType = bundle.get("screen_type") as RalvaViaScreenParams?
                    if (__screenType == null) {
                        throw IllegalArgumentException("Argument \"screen_type\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(RalvaViaScreenParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screen_type\" is missing and does not have an android:defaultValue")
            }
            return RalvaViaFragmentArgs(__screenType)
        }
    }
}
