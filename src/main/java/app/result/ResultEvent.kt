/*
 * The one-shot actions the result view model emits for the screen's host to carry out. Only the
 * marketplace case carries data, an optional selector.
 */
package app.result

import app.mvi2.ViewEvent

sealed class ResultEvent : ViewEvent {
    object GuideArticleViewerEvent : ResultEvent()
    object PhysicalCardGuideArticleViewerEvent : ResultEvent()
    object CloseEvent : ResultEvent()
    object Retry : ResultEvent()
    object RetryValidation : ResultEvent()
    object OpenFilterEvent : ResultEvent()
    object UpdateEvent : ResultEvent()
    object SellSuccessEvent : ResultEvent()
    object RetryInstantSellEvent : ResultEvent()

    class OpenMarketplaceEvent(val appSelector: Long?) : ResultEvent()
}
