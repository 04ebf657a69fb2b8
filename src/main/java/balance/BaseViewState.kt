/*
 * Sealed parent of balance events; it implements ViewEvent, not ViewState.
 */
package balance

import app.mvi2.ViewEvent

sealed class BaseViewState : ViewEvent
