package app.action

import app.market.model.ItemCategory

/**
 * Carries, unchanged, the arguments of ExchangeView.showItem to the host's content presenter.
 */
class ContentTypeFlagEvent(val contentType: ItemCategory, val showSteamFee: Boolean) : SectionBase()
