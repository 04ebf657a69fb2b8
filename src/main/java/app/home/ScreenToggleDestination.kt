/*
 * Screen destination pairing a MyItemsTab with a Boolean visible value, like the market-tab
 * variant.
 */
package app.home

import app.history.state.MyItemsTab

class ScreenToggleDestination(val screen: MyItemsTab, val visible: Boolean) : ScreenDestination()
