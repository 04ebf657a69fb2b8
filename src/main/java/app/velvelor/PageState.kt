/*
 * Models a web page as one of four states, each carrying the same back stack, URL, messaging theme
 * and title. sealedCopy lets callers change those shared fields while holding only a PageState,
 * and every override returns the same subtype it was called on. So an update never moves the page
 * to another state; changing state means building the other subtype explicitly.
 */
package app.velvelor

import chat.MessagingTheme

/**
 * Being sealed, all subtypes are declared here, so a when over PageState can be exhaustive without
 * an else branch.
 */
internal sealed class PageState {
    /**
     * Entries are untyped and may be null; nothing here constrains them.
     */
    abstract val backStack: List<Any?>
    abstract val url: String
    abstract val messagingTheme: MessagingTheme
    abstract val title: String

    /** Copies this state into a new instance of the same subtype. */
    abstract fun sealedCopy(
        backStack: List<Any?> = this.backStack,
        url: String = this.url,
        messagingTheme: MessagingTheme = this.messagingTheme,
        title: String = this.title
    ): PageState

    data class Idle(
        override val backStack: List<Any?>,
        override val url: String,
        override val messagingTheme: MessagingTheme,
        override val title: String,
    ) : PageState() {
        /**
         * Arguments go to the generated copy by position, so they must match the constructor
         * order; url and title are both String, so swapping them would still compile. Overrides
         * cannot restate defaults and use the ones on the abstract function: Idle(s, "a", t,
         * "T").sealedCopy(title = "U") gives Idle(s, "a", t, "U").
         */
        override fun sealedCopy(
            backStack: List<Any?>,
            url: String,
            messagingTheme: MessagingTheme,
            title: String
        ): PageState = copy(backStack, url, messagingTheme, title)
    }

    /**
     * Data-class equality compares type too, so a Loading and an Idle with identical fields are
     * not equal.
     */
    data class Loading(
        override val backStack: List<Any?>,
        override val url: String,
        override val messagingTheme: MessagingTheme,
        override val title: String
    ) : PageState() {
        override fun sealedCopy(
            backStack: List<Any?>,
            url: String,
            messagingTheme: MessagingTheme,
            title: String
        ): PageState = copy(backStack, url, messagingTheme, title)
    }

    data class Success(
        override val backStack: List<Any?>,
        override val url: String,
        override val messagingTheme: MessagingTheme,
        override val title: String
    ) : PageState() {
        override fun sealedCopy(
            backStack: List<Any?>,
            url: String,
            messagingTheme: MessagingTheme,
            title: String
        ): PageState = copy(backStack, url, messagingTheme, title)
    }

    /**
     * Holds no error detail beyond the four shared fields.
     */
    data class Error(
        override val backStack: List<Any?>,
        override val url: String,
        override val messagingTheme: MessagingTheme,
        override val title: String
    ) : PageState() {
        override fun sealedCopy(
            backStack: List<Any?>,
            url: String,
            messagingTheme: MessagingTheme,
            title: String
        ): PageState = copy(backStack, url, messagingTheme, title)
    }
}
