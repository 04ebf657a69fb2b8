/*
 * Navigation event carrying the parameters that open the RalvaVia screen.
 */
package app.sell

import com.garvetor.dmarketmobile.presentation.fragment.ralvavia.RalvaViaScreenParams

class RalvaViaRoute(
    val screenParams: RalvaViaScreenParams
) : SellNavigation()
