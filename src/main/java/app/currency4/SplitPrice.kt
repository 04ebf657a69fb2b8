/*
 * Parcelable holder of a total price with two component prices; EMPTY builds a new all-zero
 * instance on each access.
 */
package app.currency4

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SplitPrice(
    val totalPrice: Long,
    val garvetorItemsPrice: Long,
    val nonMarketSteamItemsPrice: Long,
) : Parcelable {

    companion object {

        val EMPTY: SplitPrice
            get() = SplitPrice(0, 0, 0)
    }
}
