package app.pricechange

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Type of screen where confirmation dialog with price change is shown.
 */
@Parcelize
enum class ScreenType : Parcelable {
    /**
     * Chooses the colors, titles and icon of the price change dialog.
     */
    INSTANT_SELL,
    EXCHANGE
}
