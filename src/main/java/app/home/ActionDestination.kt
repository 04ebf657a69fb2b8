package app.home

import app.mvi2.ViewEvent

/**
 * Unlike ScreenDestination, each subclass is also a ViewEvent and can be sent as one.
 */
abstract class ActionDestination : ViewEvent
