/*
 * Fans analytics calls out to the BaseAnalytics instances held in channels. AnalyticsProvider.ALL
 * reaches every entry, and any other key reaches only the instance mapped to it; if the map lacks
 * that key, nothing happens. On construction it starts collecting the user flow from
 * UserRepository on the background dispatcher, and it pushes each emitted user's id, or null, to
 * every channel. trackEvent, setGroupValues and setGroupValue go through
 * EventRouter.EventRouterDefaults, which call back into sendEvent, addGroupValues and
 * addGroupValue here.
 */
package app.analytics2

import analytics.BaseAnalytics
import analytics.event.AnalyticsEvent
import analytics.event.AnalyticsPropertyKey
import analytics.event.AnalyticsProvider
import analytics.event.GamerType
import app.coroutines.CoroutineDispatchers
import app.market.model.User2
import app.scope.AppCoroutineScope
import app.user.UserRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ChannelEventRouter(
    applicationScope: AppCoroutineScope,
    dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    override val channels: Map<AnalyticsProvider, @JvmSuppressWildcards BaseAnalytics>
) : EventRouter {
    init {
        // The channels property is already assigned when this runs, since constructor properties
        // are set before init blocks. The collection lasts as long as the application scope does.
        applicationScope.launch(dispatchers.background) {
            userManager.observeKycState().collect(UserIdCollector(this@ChannelEventRouter))
        }
    }

    override fun addGroupValues(channel: AnalyticsProvider, group: AnalyticsPropertyKey, values: Set<*>) {
        // Generic element types are erased, so this cast only confirms values is a Set and lets it
        // be passed on as Set<GamerType>; the elements are not checked here.
        @Suppress("UNCHECKED_CAST")
        values as Set<GamerType>
        when (channel) {
            AnalyticsProvider.ALL -> for (entry in channels.values) {
                entry.setUserProperties(group, values)
            }

            else -> channels[channel]?.setUserProperties(group, values)
        }
    }

    override fun trackEvent(channel: AnalyticsProvider, event: AnalyticsEvent) {
        EventRouter.EventRouterDefaults.sendEvent(this, channel, event)
    }

    override fun sendEvent(channel: AnalyticsProvider, event: AnalyticsEvent) {
        when (channel) {
            AnalyticsProvider.ALL -> for (analytics in channels.values) {
                analytics.logEvent(event)
            }

            else -> channels[channel]?.logEvent(event)
        }
    }

    override fun setGroupValues(channel: AnalyticsProvider, group: AnalyticsPropertyKey, values: Set<*>) {
        EventRouter.EventRouterDefaults.addGroupValues(this, channel, group, values)
    }

    override fun setGroupValue(channel: AnalyticsProvider, group: AnalyticsPropertyKey, value: GamerType) {
        EventRouter.EventRouterDefaults.putGroupValue(this, channel, group, value)
    }

    override fun logScreen(channel: AnalyticsProvider, source: String?, campaign: String?, medium: String?) {
        when (channel) {
            AnalyticsProvider.ALL -> for (entry in channels.values) {
                entry.setCampaignParams(source, campaign, medium)
            }

            else -> channels[channel]?.setCampaignParams(source, campaign, medium)
        }
    }

    override fun addGroupValue(channel: AnalyticsProvider, group: AnalyticsPropertyKey, value: GamerType) {
        when (channel) {
            AnalyticsProvider.ALL -> for (entry in channels.values) {
                entry.addUserProperty(group, value)
            }

            else -> channels[channel]?.addUserProperty(group, value)
        }
    }

    /**
     * Flushes every channel no matter which providers other calls targeted; there is no
     * per-channel variant.
     */
    override fun flush() {
        for (analytics in channels.values) analytics.flush()
    }

    override fun setUserId(channel: AnalyticsProvider, userId: String?) {
        when (channel) {
            AnalyticsProvider.ALL -> for (entry in channels.values) {
                entry.setUserId(userId)
            }

            else -> channels[channel]?.setUserId(userId)
        }
    }

    private class UserIdCollector(private val router: ChannelEventRouter) : FlowCollector<User2?> {
        /**
         * A null emission passes a null id, so every channel receives null instead of keeping the
         * previous user's id.
         */
        override suspend fun emit(value: User2?) {
            router.setUserId(AnalyticsProvider.ALL, value?.id)
        }
    }
}
