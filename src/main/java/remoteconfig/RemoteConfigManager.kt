package remoteconfig

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * Switches the collection of analytics data on and off.
 */
class RemoteConfigManager {
    fun setAnalyticsEnabled(isEnabled: Boolean) {
        Firebase.analytics.setAnalyticsCollectionEnabled(isEnabled)
    }
}
