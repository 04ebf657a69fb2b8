/*
 * Sealed base for one-off two-factor screen events such as TwoFAEmailState.
 */
package twofa2

import app.mvi2.ViewEvent

sealed class TwoFAState : ViewEvent
