package app.markdown

/**
 * The host of an agreement screen: the agreement content reports to it when it is done with.
 */
interface MarkdownAgreementView {
    fun onAgreeClick()
}
