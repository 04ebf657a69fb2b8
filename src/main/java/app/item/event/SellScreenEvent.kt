/*
 * Event carrying the sell screen type passed to showSellScreen.
 */
package app.item.event

import com.garvetor.dmarketmobile.presentation.fragment.sell.SellScreenType

class SellScreenEvent(val screenType: SellScreenType) : ScreenEvent()
