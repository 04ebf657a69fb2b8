package app.markdown

/**
 * Asks the host to close the agreement.
 */
object CloseMarkdownAgreement : MarkdownAgreementAction()
