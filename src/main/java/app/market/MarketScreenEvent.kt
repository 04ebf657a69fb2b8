package app.market

/**
 * What the market screen tells the pages that listen to it (MarketScreenListener.ScreenListener):
 * the filter holder of the shown tab changed or was selected.
 */
sealed class MarketScreenEvent
