/*
 * Sealed pair of parcelable singleton sources. SalesHistory makes FilterViewModel's chip filters
 * single-value inputs.
 */
package app.filter2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface OrderBookSource : Parcelable {

    @Parcelize
    data object MarketDepth : OrderBookSource

    @Parcelize
    data object SalesHistory : OrderBookSource
}
