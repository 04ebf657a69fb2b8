package app.action

import app.market.model.ItemCategory

/**
 * Carries, unchanged, the arguments of ExchangeView.showOffer to the host's content presenter.
 */
class ContentTypeOptionsEvent(
    val contentType: ItemCategory,
    val marketBestOffer: Long,
    val newItemId: Boolean,
    val hasSteamOffer: Boolean,
    val hasMarketOffer: Boolean
) : SectionBase()
