package facebook

import analytics.event.AnalyticsEvent

/**
 * The app's Facebook events; the Facebook tracker sends each name with an "_android" suffix.
 */
object FacebookEvents {
    fun purchase(): AnalyticsEvent = AnalyticsEvent("purchase")

    fun targetsCreated(): AnalyticsEvent = AnalyticsEvent("targetsCreated")

    fun depositEvent(): AnalyticsEvent = AnalyticsEvent("deposit")

    fun withdrawEvent(): AnalyticsEvent = AnalyticsEvent("withdraw")

    fun instantSale(): AnalyticsEvent = AnalyticsEvent("instantSale")

    fun itemsListed(): AnalyticsEvent = AnalyticsEvent("itemsListed")
}
