package app.events2

/**
 * Shows the terms-of-use prompt unless it is already shown.
 */
data object ShowTermsOfUsePromptEvent : MainEvent()
