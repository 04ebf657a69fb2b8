/*
 * Sealed base for the login events, so a when over its subtypes can be exhaustive.
 */
package auth.signin

import app.mvi2.ViewEvent

sealed class LoginEvent: ViewEvent
