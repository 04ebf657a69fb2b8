/*
 * Navigation event pairing a TradeRole with a trade offer link string.
 */
package navigation3

import app.belderel.TradeRole

class TradeOfferLinkAction(
    val type: TradeRole,
    val tradeOfferLink: String,
) : NavigationAction()
