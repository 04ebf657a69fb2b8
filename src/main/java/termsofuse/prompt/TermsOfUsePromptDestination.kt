package termsofuse.prompt

/**
 * The host of the terms-of-use prompt.
 */
interface TermsOfUsePromptDestination
