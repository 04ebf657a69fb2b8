package dorrera

import app.mvi2.ViewEvent

/**
 * The one-off events of the maintenance notice; it has none of its own.
 */
sealed interface GameMaintenanceViewEvent : ViewEvent
