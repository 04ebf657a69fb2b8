/*
 * Closed set of one-off events that the two-factor setup screen handles.
 */
package twofa

import app.mvi2.ViewEvent

sealed class SetupEvent: ViewEvent
