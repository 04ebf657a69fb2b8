package termsofuse.prompt

/**
 * The confirm or logout request failed: an error dialog is shown.
 */
object CacheResultFailure : TermsOfUsePromptEvent()
