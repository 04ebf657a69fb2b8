/*
 * Sealed base for the argument classes, each also usable as a view event.
 */
package app.args

import app.mvi2.ViewEvent

sealed class NavArgsBase : ViewEvent
