package app.pricechange

/**
 * The screen under the price-changed dialog, told when the user confirms the new price.
 */
interface PriceChangedConfirmNavigator {
    fun onActionClicked()
}
