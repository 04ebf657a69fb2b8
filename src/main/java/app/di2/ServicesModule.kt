package app.di2

import analytics.BaseAnalytics
import analytics.FacebookTracker
import analytics.FirebaseTracker
import analytics.event.AnalyticsProvider
import org.koin.core.module.Module

/**
 * The analytics services, one per channel; ChannelEventRouter sends each event to the channels
 * it names.
 */
object ServicesModule {

    fun declareService(module: Module) {
        module.single<Map<AnalyticsProvider, BaseAnalytics>> {
            mapOf(
                AnalyticsProvider.FIREBASE to FirebaseTracker(get()),
                AnalyticsProvider.FACEBOOK to FacebookTracker(get()),
            )
        }
    }
}
