package termsofuse.prompt

/**
 * Opens the full terms of use.
 */
object OpenFilterEvent : TermsOfUsePromptEvent()
