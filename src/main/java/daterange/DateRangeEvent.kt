package daterange

import app.mvi2.ViewEvent

/**
 * Sealed, so the dialog's events form a closed set, each handled in its handleEvent.
 */
internal sealed class DateRangeEvent : ViewEvent
