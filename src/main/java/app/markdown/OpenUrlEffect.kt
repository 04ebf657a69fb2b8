/*
 * Command asking the view to open the given link as a URL.
 */
package app.markdown

internal class OpenUrlEffect(val url: String) : MarkdownAgreementCommand()
