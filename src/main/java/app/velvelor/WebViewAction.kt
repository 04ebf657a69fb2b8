/*
 * Defines the closed set of commands for a web view, so handlers can match them exhaustively; the
 * argument-free commands are singletons.
 */
package app.velvelor

import chat.MessagingTheme

internal sealed interface WebViewAction {
    data class Load(val url: String) : WebViewAction
    object ReloadAction : WebViewAction
    object GoBackAction : WebViewAction
    object GoForwardAction : WebViewAction
    object StopLoadingAction : WebViewAction
    object ClearCacheAction : WebViewAction
    /**
     * The title may be null, unlike PageState.title, so the code applying this action has to
     * handle null.
     */
    data class UpdateTitle(val title: String?) : WebViewAction
    data class UpdateUrl(val url: String) : WebViewAction
    data class RefreshTheme(val theme: MessagingTheme) : WebViewAction
}
