/*
 * Sealed base for one-off events that the terms prompt view model sends to its dialog.
 */
package termsofuse.prompt

import app.mvi2.ViewEvent

sealed class TermsOfUsePromptEvent : ViewEvent
