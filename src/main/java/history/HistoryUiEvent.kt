package history

import app.mvi2.ViewEvent

/**
 * A one-off event of the history screen, handled by HistoryFragment.
 */
interface HistoryUiEvent : ViewEvent
