/*
 * Sealed base type that TwoFaCodeFragment casts each incoming view event to.
 */
package app.twofa2

import app.mvi2.ViewEvent

sealed class TwoFaEvent : ViewEvent
