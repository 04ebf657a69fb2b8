package app.market

/**
 * Sent when the favourites icon of the action bar is clicked.
 */
object ShowFavoritesEvent : MarketEvent()
