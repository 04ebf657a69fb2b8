/*
 * Screen destination pairing a market tab with a Boolean visible value.
 */
package app.home

import app.market.MarketTab

class ScreenFlagDestination(val screen: MarketTab, val visible: Boolean) : ScreenDestination()
