/*
 * Sealed ViewEvent base that the main-screen events in this package extend, so a when over them
 * can be exhaustive.
 */
package app.events2

import app.mvi2.ViewEvent

sealed class MainEvent: ViewEvent
