/*
 * Decides whether the consent screen is needed and keeps the user's analytics and ad-storage
 * choices both in shared preferences and in Firebase Analytics consent. A remote config flag gates
 * everything: when it is off or cannot be read, no screen is shown and saving does nothing. Saving
 * writes preferences and then applies them to Firebase, and a later check pushes the stored
 * choices to Firebase again.
 */
package privacy.consent

import androidx.core.content.edit
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import db.AppSharedPreferencesProvider
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import config.RemoteConfig
import remote.config.type.PrivacyConsentConfigType

class PrivacyConsentManager(
    remoteConfig: RemoteConfig,
    private val appSharedPreferencesProvider: AppSharedPreferencesProvider,
) {

    /**
     * This is read on first use and then cached for the manager's lifetime, so later remote config
     * changes are not seen. A failed or missing config counts as disabled.
     */
    private val remoteConsentEnabled: Lazy<Boolean> = lazy {
        remoteConfig.getConfig(PrivacyConsentConfigType())
            .getOrNull()
            ?.isConsentEnabled
            ?: false
    }

    // Reapplies any stored consent to Firebase; the screen is needed only when nothing was stored yet.
    fun shouldShowConsent(): Boolean {
        val remoteConfigEnabled = getRemoteConsentEnabled()
        if (!remoteConfigEnabled) {
            return false
        }
        val hasSavedPreferences = hasSavedConsentPreferences()
        if (hasSavedPreferences) {
            restorePreviouslySelectedConsent()
        }
        return !hasSavedPreferences
    }

    fun saveConsent(analyticsEnabled: Boolean, adStorageEnabled: Boolean) {
        if (!getRemoteConsentEnabled()) {
            return
        }
        // Preferences are written before Firebase is updated. The androidx edit helper writes
        // asynchronously unless commit is requested.
        persistConsentPreferences(analyticsEnabled, adStorageEnabled)
        applyFirebaseConsent(analyticsEnabled, adStorageEnabled)
    }

    private fun getRemoteConsentEnabled(): Boolean =
        this.remoteConsentEnabled.value

    private fun hasSavedConsentPreferences(): Boolean {
        val prefs = appSharedPreferencesProvider.preferences
        // Either key alone counts as saved, and that is enough to suppress the screen.
        return prefs.contains(PREF_ANALYTICS_CONSENT) ||
            prefs.contains(PREF_AD_STORAGE_CONSENT)
    }

    private fun restorePreviouslySelectedConsent() {
        val prefs = appSharedPreferencesProvider.preferences
        // A missing key defaults to true. For example, if only the analytics key is stored, ad
        // storage is restored as granted.
        applyFirebaseConsent(
            analyticsGranted = prefs.getBoolean(PREF_ANALYTICS_CONSENT, true),
            adStorageGranted = prefs.getBoolean(PREF_AD_STORAGE_CONSENT, true),
        )
    }

    private fun persistConsentPreferences(analyticsEnabled: Boolean, adStorageEnabled: Boolean) {
        appSharedPreferencesProvider.preferences.edit {
            putBoolean(PREF_ANALYTICS_CONSENT, analyticsEnabled)
            putBoolean(PREF_AD_STORAGE_CONSENT, adStorageEnabled)
        }
    }

    private fun applyFirebaseConsent(analyticsGranted: Boolean, adStorageGranted: Boolean) {
        // Both consent types are always set together, with true mapped to GRANTED and false to
        // DENIED.
        val consentMap = mapOf(
            ConsentType.ANALYTICS_STORAGE to analyticsGranted.toConsentStatus(),
            ConsentType.AD_STORAGE to adStorageGranted.toConsentStatus(),
        )
        Firebase.analytics.setConsent(consentMap)
    }

    private fun Boolean.toConsentStatus(): ConsentStatus =
        if (this) ConsentStatus.GRANTED else ConsentStatus.DENIED

    companion object {
        private const val PREF_ANALYTICS_CONSENT = "ANALYTICS_STORAGE_CONSENT_ENABLED"
        private const val PREF_AD_STORAGE_CONSENT = "AD_STORAGE_CONSENT_ENABLED"
    }
}
