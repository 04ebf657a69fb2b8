package app.result

/**
 * The host of a result screen (ResultFragment): it receives what the result's buttons ask for.
 */
interface BalanceResultView {

    fun openGuideArticleViewer()

    fun onSellSuccess()

    fun openPhysicalCardGuideArticleViewer()

    fun onCloseEvent()

    fun onSellDepositRetryClick()

    fun onSellDepositRetryValidationClick()

    fun onSellInstantRetryClick()

    fun openFilter()

    fun appUpdate()

    /** [appSelector] is the refill amount of a DepositSuccessToRefill result, or null. */
    fun onOpenMarketplaceEvent(appSelector: Long?)
}
