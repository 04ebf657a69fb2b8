/*
 * Rebuilds the balance result screen's argument from a bundle; fromBundle requires a
 * BalanceResultScreenType under "type" and throws IllegalArgumentException without one.
 */
package balance

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.core.os.BundleCompat
import com.garvetor.dmarketmobile.presentation.fragment.balanceresult.BalanceResultScreenType

/** The balance result screen's argument: the result to show, under "type" (PaymentTransactionDirections). */
data class BalanceResultArgs(val screenType: BalanceResultScreenType) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BalanceResultArgs {
            // Set first so the bundle unparcels the screen type with the app's class loader.
            bundle.classLoader = BalanceResultArgs::class.java.classLoader
            // A missing value reads as null here and ends in the exception below.
            val screenType = BundleCompat.getParcelable(bundle, "type", BalanceResultScreenType::class.java)
                ?: throw IllegalArgumentException("Argument \"type\" is missing and does not have an android:nullable=\"true\" value.")
            return BalanceResultArgs(screenType)
        }
    }
}
