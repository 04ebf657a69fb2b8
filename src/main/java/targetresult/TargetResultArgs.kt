/*
 * Reads the target result screen's type from a navigation bundle; a missing or null "type" entry
 * throws IllegalArgumentException rather than falling back to a default.
 */
package targetresult

import android.os.Bundle
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.presentation.fragment.targetresult.TargetResultScreenType

/** Navigation arguments of the target result screen: its type, under "type". */
data class TargetResultArgs(val screenType: TargetResultScreenType) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TargetResultArgs {
            // The class loader is set before reading, so the parcelable screen type can be
            // unmarshalled from the bundle.
            bundle.classLoader = TargetResultArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val type = bundle.getParcelable<TargetResultScreenType>("type")
                ?: throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            return TargetResultArgs(type)
        }
    }
}
