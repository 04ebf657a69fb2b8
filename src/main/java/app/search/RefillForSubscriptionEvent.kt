package app.search

import app.mvi2.ViewEvent

/**
 * Base of the refill screen's one-off events (SearchBusy, SearchDone, SearchIdle).
 */
abstract class RefillForSubscriptionEvent : ViewEvent
