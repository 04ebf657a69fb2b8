/*
 * Sealed base for one-off events sent to the two-factor result screen.
 */
package app.twofa.result

import app.mvi2.ViewEvent

sealed class TwoFaEvent : ViewEvent
