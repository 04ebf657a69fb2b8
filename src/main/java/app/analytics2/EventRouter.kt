/*
 * Declares the routing contract that ChannelEventRouter fulfils: each call names a target
 * AnalyticsProvider, a channel map backs the routing, and flush covers all channels.
 * EventRouterDefaults holds static helpers that forward one call to another method on the given
 * router.
 */
package app.analytics2

import analytics.BaseAnalytics
import analytics.event.AnalyticsEvent
import analytics.event.AnalyticsPropertyKey
import analytics.event.AnalyticsProvider
import analytics.event.GamerType

interface EventRouter {
    val channels: Map<AnalyticsProvider, BaseAnalytics>

    fun setUserId(provider: AnalyticsProvider, value: String?)

    fun addGroupValue(channel: AnalyticsProvider, group: AnalyticsPropertyKey, value: GamerType)

    fun logScreen(channel: AnalyticsProvider, source: String?, campaign: String?, medium: String?)

    fun setGroupValue(channel: AnalyticsProvider, group: AnalyticsPropertyKey, value: GamerType)

    fun setGroupValues(channel: AnalyticsProvider, group: AnalyticsPropertyKey, values: Set<*>)

    fun sendEvent(channel: AnalyticsProvider, event: AnalyticsEvent)

    fun trackEvent(channel: AnalyticsProvider, event: AnalyticsEvent)

    fun addGroupValues(channel: AnalyticsProvider, group: AnalyticsPropertyKey, values: Set<*>)

    /** Sends what the channels hold queued. */
    fun flush()

    /**
     * Each helper calls straight back into the router, so sendEvent, addGroupValue and
     * addGroupValues need bodies of their own; routing those through these helpers would recurse
     * without end.
     */
    object EventRouterDefaults {
        fun sendEvent(router: EventRouter, provider: AnalyticsProvider, event: AnalyticsEvent) {
            router.sendEvent(provider, event)
        }

        fun putGroupValue(
            router: EventRouter,
            channel: AnalyticsProvider,
            group: AnalyticsPropertyKey,
            value: GamerType
        ) {
            router.addGroupValue(channel, group, value)
        }

        fun addGroupValues(
            router: EventRouter,
            channel: AnalyticsProvider,
            group: AnalyticsPropertyKey,
            values: Set<*>
        ) {
            router.addGroupValues(channel, group, values)
        }
    }
}
