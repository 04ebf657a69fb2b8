package sell

import com.garvetor.dmarketmobile.presentation.fragment.sell.SellScreenType

/**
 * The host of the sell type picker; it switches to the chosen sell screen.
 */
interface SellTypePickerContract {
    fun selectSellScreenType(sellScreenType: SellScreenType)
}
