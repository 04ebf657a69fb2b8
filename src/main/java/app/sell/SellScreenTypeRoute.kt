/*
 * Navigation event carrying the sell screen type that was selected.
 */
package app.sell

import com.garvetor.dmarketmobile.presentation.fragment.sell.SellScreenType

class SellScreenTypeRoute(val selectedSeenType: SellScreenType) : SellNavigation()
