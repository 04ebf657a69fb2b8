/*
 * Abstract ViewEvent used as BalanceViewModel's event type parameter.
 */
package app.balance

import app.mvi2.ViewEvent

abstract class BaseViewState : ViewEvent
