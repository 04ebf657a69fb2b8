package filtering

import app.mvi2.ViewEvent

/**
 * One-off events of the item filter screen (presentation.fragment.filter.FilterFragment).
 */
interface FilterEvent : ViewEvent
