/*
 * Sealed base making fragment argument types usable as view events.
 */
package app.zenlanix

import app.mvi2.ViewEvent

sealed class BaseFragmentArgs : ViewEvent
