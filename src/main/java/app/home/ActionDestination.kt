package app.home

import app.mvi2.ViewEvent

/**
 * Unlike ScreenDestination, each subclass is also a ViewEvent and can be sent as one.
 */
sealed class ActionDestination : ViewEvent
