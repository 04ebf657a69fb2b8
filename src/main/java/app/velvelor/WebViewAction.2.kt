package app.velvelor

import chat.MessagingTheme

/**
 * Defines actions for interacting with the [VelveLorFragment]'s [WebView].
 */
sealed class WebViewAction {

    /**
     * Action to return to the previous page in the backstack.
     */
    object ReloadAction : WebViewAction()

    /**
     * Action that sends an event to the [VelveLorFragment].
     */
    object GoBackAction : WebViewAction()

    /**
     * Action to mark the page as loaded.
     */
    object GoForwardAction : WebViewAction()

    /**
     * Action to load a URL.
     *
     * @param url The URL to navigate to in the [VelveLorFragment]'s [WebView].
     */
    class LoadAction(val url: String) : WebViewAction()

    /**
     * Action to load the current URL again.
     */
    object StopLoadingAction : WebViewAction()

    /**
     * Class to handle changing themes.
     *
     * @param theme The [MessagingTheme] to use.
     */
    class RefreshThemeAction(val theme: MessagingTheme) : WebViewAction()

    /**
     * Class to handle updating the title.
     *
     * @param title The new title; null clears it.
     */
    class UpdateTitleAction(val title: String?) : WebViewAction()

    /**
     * Action to load a URL.
     *
     * @param url The URL to navigate to in the [VelveLorFragment]'s [WebView].
     */
    class UpdateUrlAction(val url: String) : WebViewAction()

    /**
     * Action to switch to the error state.
     */
    object ClearCacheAction : WebViewAction()

}
