/*
 * Sealed base type for the events the email verification view model emits.
 */
package app.emailverification

import app.mvi2.ViewEvent

sealed class EmailVerificationEvent: ViewEvent
