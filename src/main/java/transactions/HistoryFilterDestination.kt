package transactions

import app.home.ScreenDestination

/**
 * The transactions screen's filter button, handed back by the host it was sent to: the history page
 * opens its options.
 */
object HistoryFilterDestination : ScreenDestination()
