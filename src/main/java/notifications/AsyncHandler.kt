package notifications

import app.mvi2.ViewEvent

/** The events of the trade scam warning screen (TradeScamWarningFragment.handleEvent). */
sealed interface AsyncHandler : ViewEvent

/** The screen is left. */
data object CacheResultFailure : AsyncHandler

/** The FAQ categories open at [categoryId]. */
data class OpenFilterEvent(val categoryId: String?) : AsyncHandler

/** The scam warning notification is removed. */
data object CancelNotifications : AsyncHandler
