/*
 * Rebuilds the fragment's navigation arguments from a Bundle and requires a target_id key.
 */
package app.targetsearch

import android.os.Bundle
import androidx.navigation.NavArgs

data class TargetSearchFragmentArgs(
    val targetId: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TargetSearchFragmentArgs {
            bundle.setClassLoader(TargetSearchFragmentArgs::class.java.classLoader)
            val __targetId : String?
            if (bundle.containsKey("target_id")) {
                __targetId = bundle.getString("target_id")
            } else {
                throw IllegalArgumentException("Required argument \"target_id\" is missing and does not have an android:defaultValue")
            }
            return TargetSearchFragmentArgs(__targetId)
        }
    }
}
