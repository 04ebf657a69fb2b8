/*
 * Sealed root of the withdraw view events, so subclasses must share its package and module.
 */
package app.withdraw

import app.mvi2.ViewEvent

sealed class WithdrawState : ViewEvent
