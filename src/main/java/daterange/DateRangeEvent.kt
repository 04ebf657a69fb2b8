package daterange

import app.mvi2.ViewEvent

/**
 * The dialog's events, each handled in its handleEvent. Abstract rather than sealed, because its
 * events are Java classes, which call the constructor with the marker argument of Kotlin's sealed
 * constructors.
 */
internal abstract class DateRangeEvent(@Suppress("UNUSED_PARAMETER") marker: Any? = null) : ViewEvent
