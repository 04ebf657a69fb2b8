package app.item.event

/**
 * Asks the view to open the market selection for a single item.
 */
class OpenMarketSelectionEvent : ScreenEvent()
