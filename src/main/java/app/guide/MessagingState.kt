/*
 * Immutable screen states for a guide article view: loading, idle, error, and a loaded article
 * with title, HTML body and attachments. Every state shares a back stack, a current url and a
 * theme. sealedCopy lets a caller replace those three shared fields without knowing which subtype
 * it holds, and it returns the same subtype.
 */
package app.guide

import chat.MessagingTheme

internal sealed class MessagingState {
    abstract val backStack: List<String>
    abstract val url: String
    abstract val messagingTheme: MessagingTheme

    /**
     * Each parameter defaults to the current value, so a call like sealedCopy(url = next) keeps
     * backStack and messagingTheme. Each subclass implements it with its data-class copy, so an
     * Error stays an Error.
     */
    abstract fun sealedCopy(
        backStack: List<String> = this.backStack,
        url: String = this.url,
        messagingTheme: MessagingTheme = this.messagingTheme,
    ): MessagingState

    @Suppress("LongParameterList")
    data class Loading(
        override val backStack: List<String>,
        override val url: String,
        override val messagingTheme: MessagingTheme,
    ) : MessagingState() {
        override fun sealedCopy(
            backStack: List<String>,
            url: String,
            messagingTheme: MessagingTheme,
        ): MessagingState = copy(backStack = backStack, url = url, messagingTheme = messagingTheme)
    }

    @Suppress("LongParameterList")
    data class Idle(
        override val backStack: List<String>,
        override val url: String,
        override val messagingTheme: MessagingTheme,
    ) : MessagingState() {
        override fun sealedCopy(
            backStack: List<String>,
            url: String,
            messagingTheme: MessagingTheme,
        ): MessagingState = copy(backStack = backStack, url = url, messagingTheme = messagingTheme)
    }

    /**
     * Error holds only the shared fields and no cause or message, so the view must get its error
     * text from somewhere else.
     */
    @Suppress("LongParameterList")
    data class Error(
        override val backStack: List<String>,
        override val url: String,
        override val messagingTheme: MessagingTheme,
    ) : MessagingState() {
        override fun sealedCopy(
            backStack: List<String>,
            url: String,
            messagingTheme: MessagingTheme,
        ): MessagingState = copy(backStack = backStack, url = url, messagingTheme = messagingTheme)
    }

    /**
     * This is the only state with content fields. Its title, htmlBody and attachments are part of
     * the data-class equals, so two articles at the same url with different bodies are not equal.
     */
    @Suppress("LongParameterList")
    data class SuccessGuideArticle(
        override val backStack: List<String>,
        override val url: String,
        val title: String,
        val htmlBody: String,
        val attachments: List<AttachmentDetails>,
        override val messagingTheme: MessagingTheme,
    ) : MessagingState() {
        // Title, body and attachments are carried over unchanged
        override fun sealedCopy(
            backStack: List<String>,
            url: String,
            messagingTheme: MessagingTheme,
        ): MessagingState = copy(backStack = backStack, url = url, messagingTheme = messagingTheme)
    }
}
