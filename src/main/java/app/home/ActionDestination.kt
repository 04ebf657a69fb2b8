package app.home

import home.Home2ViewEvent

/**
 * Unlike ScreenDestination, each subclass is also an event of the home screen and can be sent as one.
 */
abstract class ActionDestination : Home2ViewEvent
