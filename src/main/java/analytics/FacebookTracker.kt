/*
 * Sends events and the user id to the Facebook app events logger, mirroring each call to
 * TelemetryBootstrap.log. Event names get an "_android" suffix and every event carries a
 * platform=android parameter.
 */
package analytics

import analytics.event.AnalyticsEvent
import android.content.Context
import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsLogger
import app.logging.TelemetryBootstrap
import app.util.BundleArgs

class FacebookTracker(context: Context) : BaseAnalytics() {

    private val client by lazy { AppEventsLogger.newLogger(context) }

    override fun logEvent(event: AnalyticsEvent) {
        // Merges with the fixed platform bundle rather than mergeParams, so campaign params set on
        // the base class are not attached here.
        val bundle = BundleArgs.merge(event.parameters, platformBundle)
        client.logEvent("${event.name}_android", bundle)

        TelemetryBootstrap.log("event = FacebookAnalyticsEvent -> { name = ${event.name}_android, parameters = $bundle }")
    }

    override fun setUserId(userId: String?) {
        // Null or blank ids clear the logger's user data instead of setting an id.
        if (userId.isNullOrBlank()) {
            AppEventsLogger.clearUserData()
        } else {
            AppEventsLogger.setUserID(userId)
        }

        TelemetryBootstrap.log("event = FacebookAnalyticsEvent_UserId -> { $userId }")
    }

    companion object {
        private val platformParams = "platform" to "android"
        private val platformBundle = bundleOf(platformParams)
    }

    override fun flush() {
        client.flush()
    }
}
