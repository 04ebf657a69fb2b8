/*
 * Open base for the events that the my-items screen handles in handleEvent.
 */
package app.history.state

import app.mvi2.ViewEvent

abstract class MyItemsEvent : ViewEvent
