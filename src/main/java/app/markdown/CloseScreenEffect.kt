package app.markdown

/**
 * Asks the view to close the agreement screen.
 */
internal object CloseScreenEffect : MarkdownAgreementCommand()
