package app.sell.mvi.model

/**
 * Results of the info dialog's use case. Its actions only produce events, so there are none yet.
 */
sealed interface SellResult
