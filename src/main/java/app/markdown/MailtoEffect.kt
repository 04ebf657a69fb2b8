/*
 * Command carrying a link that the view should handle as mail.
 */
package app.markdown

internal class MailtoEffect(val email: String) : MarkdownAgreementCommand()
