/*
 * Forwards events, user properties and the user id to Firebase Analytics, logging each call
 * through TelemetryBootstrap. Events carry the campaign params kept by BaseAnalytics, and property
 * groups set or cleared there reach Firebase through the onUserPropertySet and
 * onUserPropertyCleared hooks.
 */
package analytics

import analytics.event.AnalyticsEvent
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import app.logging.TelemetryBootstrap

class FirebaseTracker(context: Context) : BaseAnalytics() {

    private val firebase by lazy { FirebaseAnalytics.getInstance(context) }

    override fun logEvent(event: AnalyticsEvent) {
        val bundle = mergeParams(event.parameters)
        firebase.logEvent(event.name, bundle)

        TelemetryBootstrap.log("event = FirebaseAnalyticsEvent -> { name = ${event.name}, parameters = $bundle }")
    }

    override fun onUserPropertySet(group: String, values: Set<String>) {
        // A group becomes one comma-joined string, e.g. values {"a", "b"} give "a, b"; order
        // follows the base class HashSet.
        val value = values.joinToString(", ")
        firebase.setUserProperty(group, value)

        TelemetryBootstrap.log("event = FirebaseAnalyticsEvent_UserProperty -> { group = $group, value = $values }")
    }

    override fun onUserPropertyCleared(group: String) {
        firebase.setUserProperty(group, null)

        TelemetryBootstrap.log("event = FirebaseAnalyticsEvent_UserProperty -> { group = $group, value = null }")
    }

    override fun setUserId(userId: String?) {
        // A null id sends the companion constant and then clears every stored property group; a
        // blank id is passed through as is.
        val id = userId ?: ANALYTICS_EMPTY_USER
        firebase.setUserId(id)
        if (userId == null) {
            clearUserProperties()
        }
        TelemetryBootstrap.log("event = FirebaseAnalyticsEvent_UserId -> { $id }")
    }

    companion object {
        private const val ANALYTICS_EMPTY_USER = "00000000-0000-0000-0000-000000000000"
    }
}
