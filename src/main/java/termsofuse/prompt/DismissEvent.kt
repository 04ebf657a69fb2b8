package termsofuse.prompt

/**
 * The terms were confirmed or the user was logged out: the prompt closes.
 */
object DismissEvent : TermsOfUsePromptEvent()
