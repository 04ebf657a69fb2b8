/*
 * Sealed root for this screen's events, used as BaseViewModel's event type.
 */
package app.sellemex

import app.mvi2.ViewEvent

sealed class ViewStateBase : ViewEvent
