/*
 * Records wall-clock timestamps for when the app enters the foreground and the background, and
 * sends a Firebase analytics event through the router on each transition. reset() marks an exit.
 * The next onBackground then clears both timestamps instead of recording one. An onForeground that
 * comes first cancels the exit mark. Outside code can read both timestamps through the interface,
 * but only this class sets them.
 */
package app.ui3

import analytics.event.AnalyticsProvider
import analytics3.AnalyticsEvents
import app.analytics2.EventRouter
import app.coroutines.ApplicationStateHelper
import app.logging.TelemetryBootstrap
import app.time.timeSource

class AppSessionTracker(private val analytics: EventRouter) : ApplicationStateHelper {
    override var enterForegroundTimestamp: Long? = null
        private set

    override var enterBackgroundTimestamp: Long? = null
        private set

    private var isApplicationExit: Boolean = false // Используется для обнуления таймстемпов после выхода из приложения

    override fun reset() {
        TelemetryBootstrap.instance.print(null)
        // Only raises the flag; onBackground does the clearing, so reset has to come before the
        // background callback to take effect.
        isApplicationExit = true
        analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackAskView())
    }

    override fun onForeground() {
        TelemetryBootstrap.instance.print("isApplicationExit = $isApplicationExit")
        // Coming back to the foreground cancels a pending exit, so the next background transition
        // is timed again.
        isApplicationExit = false
        enterForegroundTimestamp = timeSource.timeMillis()
        TelemetryBootstrap.instance.printInfo("enterForegroundTimestamp = $enterForegroundTimestamp")
        analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackBannerView())
    }

    override fun onBackground() {
        TelemetryBootstrap.instance.print("isApplicationExit = $isApplicationExit")
        // After reset, no background timestamp or event is recorded; both timestamps are nulled
        // instead.
        if (!isApplicationExit) {
            enterBackgroundTimestamp = timeSource.timeMillis()
            TelemetryBootstrap.instance.printInfo("enterBackgroundTimestamp = $enterBackgroundTimestamp")
            analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackDepositView())
        } else {
            enterForegroundTimestamp = null
            enterBackgroundTimestamp = null
            TelemetryBootstrap.instance.printInfo("Cleared up enterForegroundTimestamp and enterBackgroundTimestamp")
        }
    }
}
