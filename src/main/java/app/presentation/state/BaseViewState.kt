/*
 * Sealed root for one-off screen events, which are ViewEvents, not ViewStates.
 */
package app.presentation.state

import app.mvi2.ViewEvent

sealed class BaseViewState : ViewEvent
