/*
 * Navigation arguments for the withdraw result screen, carrying one required item count read from
 * a Bundle.
 */
package withdrawresult

import android.os.Bundle
import androidx.navigation.NavArgs

data class WithdrawResultFragmentArgs(
    val itemCount: Int
) : NavArgs {

    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WithdrawResultFragmentArgs {
            bundle.setClassLoader(WithdrawResultFragmentArgs::class.java.classLoader)
            val __item_count : Int
            // The key check separates a missing count from a stored 0, since getInt returns 0 for
            // both.
            if (bundle.containsKey("item_count")) {
                __item_count = bundle.getInt("item_count")
            } else {
                // No default is declared, so a missing count fails here instead of becoming 0.
                throw IllegalArgumentException("Required argument \"item_count\" is missing and does not have an android:defaultValue")
            }
            return WithdrawResultFragmentArgs(__item_count)
        }
    }
}
