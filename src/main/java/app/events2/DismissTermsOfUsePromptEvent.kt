package app.events2

/**
 * Dismisses the terms-of-use prompt, if one is shown.
 */
data object DismissTermsOfUsePromptEvent : MainEvent()
