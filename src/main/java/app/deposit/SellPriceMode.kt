/*
 * Maps PriceType values to the icon and title the sell screen shows for each price mode.
 */
package app.deposit

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.market.model.PriceType
import com.garvetor.dmarketmobile.R

/**
 * Enum, which represents price modes selected by seller.
 * @param icon - price mode icon
 * @param titleRes - mode title resource
 */
enum class SellPriceMode(
    @DrawableRes val icon: Int?,
    @StringRes val titleRes: Int
) {
    /**
     * CUSTOMIZED has no icon, so callers get a null icon for it.
     */
    CUSTOMIZED(icon = null, titleRes = R.string.msg_sell_shortcut_customize),
    ONE_PRICE(icon = R.drawable.ic_sell_one_price, titleRes = R.string.msg_sell_shortcut_one_price),
    RECOMMENDED(icon = R.drawable.ic_sell_recommended, titleRes = R.string.msg_sell_shortcut_recommended),
    LOWEST(icon = R.drawable.ic_sell_lowest, titleRes = R.string.msg_sell_shortcut_lowest),
    AVERAGE(icon = R.drawable.ic_sell_average, titleRes = R.string.msg_sell_shortcut_average),
    /**
     * These three entries share one icon and differ only in title.
     */
    STEAM_65(icon = R.drawable.ic_sell_steam, titleRes = R.string.msg_sell_shortcut_steam_65),
    STEAM_70(icon = R.drawable.ic_sell_steam, titleRes = R.string.msg_sell_shortcut_steam_70),
    STEAM_75(icon = R.drawable.ic_sell_steam, titleRes = R.string.msg_sell_shortcut_steam_75);

    companion object {
        /**
         * OnePrice is matched by class because it carries values. Every type without its own
         * branch, such as CustomizedPrice or ReferencePrice, falls back to CUSTOMIZED.
         */
        fun fromSellPriceType(sellPriceType: PriceType) = when (sellPriceType) {
            is PriceType.OnePrice -> ONE_PRICE
            PriceType.OfferRecommendedPrice -> RECOMMENDED
            PriceType.LowestPrice -> LOWEST
            PriceType.AveragePrice -> AVERAGE
            PriceType.GlobalMarket35Price -> STEAM_65
            PriceType.GlobalMarket30Price -> STEAM_70
            PriceType.GlobalMarket25Price -> STEAM_75
            else -> CUSTOMIZED
        }
    }
}
