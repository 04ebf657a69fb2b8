package app.velvelor

import chat.MessagingTheme

/**
 * Defines the sealed classes that hold the state of the [VelveLorBottomSheetFragment]'s [WebView].
 *
 * @property backStack Holds the history of navigation in the current Conversation Extension.
 * @property url Holds the most recent URL requested to load.
 * @property theme Holds the [MessagingTheme] to use in the bottom sheet.
 * @property title Holds the title of the Bottom Sheet.
 */
sealed class PageState(
    val backStack: List<String>,
    val url: String,
    val theme: MessagingTheme,
    val title: String

) {

    /**
     * Defines the [PageState] for the [VelveLorBottomSheetFragment]'s [WebView] when the [WebView] is
     * idle.
     */
    class IdleState(
        backStack: List<String>,
        url: String,
        theme: MessagingTheme,
        title: String
    ) :
        PageState(backStack, url, theme, title) {

        /**
         * Each subclass returns its own type, so copy changes fields without changing the state
         * kind. These are plain classes, so states with equal fields are still unequal.
         */
        override fun copy(
            backStack: List<String>,
            url: String,
            theme: MessagingTheme,
            title: String
        ) = IdleState(backStack, url, theme, title)
    }


    /**
     * Defines the [PageState] for the [VelveLorBottomSheetFragment]'s [WebView] when the [WebView] is
     * loading.
     */
    class LoadingState(
        backStack: List<String>,
        url: String,
        theme: MessagingTheme,
        title: String
    ) :
        PageState(backStack, url, theme, title) {

        /**
         * A theme or title change during a load stays a LoadingState.
         */
        override fun copy(
            backStack: List<String>,
            url: String,
            theme: MessagingTheme,
            title: String
        ) = LoadingState(backStack, url, theme, title)
    }


    /**
     * Defines the [PageState] for the [VelveLorBottomSheetFragment]'s [WebView] when the [WebView] is
     * in an error state.
     */
    class ErrorState(
        backStack: List<String>,
        url: String,
        theme: MessagingTheme,
        title: String
    ) :
        PageState(backStack, url, theme, title) {

        /**
         * Stays ErrorState; only a LoadAction or GoForwardAction leaves it.
         */
        override fun copy(
            backStack: List<String>,
            url: String,
            theme: MessagingTheme,
            title: String
        ) = ErrorState(backStack, url, theme, title)
    }


    /**
     * Defines the [PageState] for the [VelveLorBottomSheetFragment]'s [WebView] when the [WebView] is
     * in an success state.
     */
    class SuccessState(
        backStack: List<String>,
        url: String,
        theme: MessagingTheme,
        title: String
    ) :
        PageState(backStack, url, theme, title) {

        /**
         * Stays SuccessState, so its URL is still pushed on the next LoadAction with a different
         * URL.
         */
        override fun copy(
            backStack: List<String>,
            url: String,
            theme: MessagingTheme,
            title: String
        ) = SuccessState(backStack, url, theme, title)
    }


    /**
     * Creates a copy of the current sealed class state with the given values.
     */
    abstract fun copy(
        backStack: List<String> = this.backStack,
        url: String = this.url,
        theme: MessagingTheme = this.theme,
        title: String = this.title
    ): PageState

}
