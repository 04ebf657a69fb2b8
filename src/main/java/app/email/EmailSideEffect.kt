/*
 * Common parent for one-off events sent by the email screen's view model.
 */
package app.email

import app.mvi2.ViewEvent

sealed class EmailSideEffect : ViewEvent
