/*
 * Identifies the originating flow; it is parcelable so it can travel in fragment arguments.
 */
package tradeurl

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ErrorSource : Parcelable {
    WITHDRAW,
    SELL,
    EXCHANGE,
}
