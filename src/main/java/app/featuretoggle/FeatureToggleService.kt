package app.featuretoggle

import android.content.SharedPreferences
import androidx.core.content.edit
import app.buildconfig.AppBuildConfig
import db.FeatureToggleSharedPreferencesProvider
import config.RemoteConfig
import feature.toggles.FeatureToggle
import feature.toggles.FeatureToggleManager

/**
 * Implementation of [FeatureToggleManager].
 *
 * In the debug builds all features toggles are overridable and saved to shared preferences,
 * in the release builds they are hardcoded.
 */
class FeatureToggleService(
    appBuildConfig: AppBuildConfig,
    featureToggleSharedPreferencesProvider: FeatureToggleSharedPreferencesProvider,
    private val remoteConfig: RemoteConfig
) : FeatureToggleManager {

    /**
     * Overrides are read and seeded only in debug builds; release builds use the hardcoded
     * defaults.
     */
    private val usePreferences: Boolean = appBuildConfig.isDebug

    private val preferences: SharedPreferences = featureToggleSharedPreferencesProvider()

    init {
        if (usePreferences) {
            // save all missing features to shared preferences
            val missingFeatures = FeatureToggle.entries.filterNot { feature ->
                preferences.contains(feature.featureKey)
            }
            if (missingFeatures.isNotEmpty()) {
                // commit = true writes synchronously, so the seeded keys are on disk before
                // construction returns.
                preferences.edit(commit = true) {
                    // The key is absent here, so the hardcoded default feature.enabled is stored;
                    // the remote check is applied later when the value is read.
                    missingFeatures.forEach { feature ->
                        putBoolean(feature.featureKey, feature.enabled)
                    }
                }
            }
        }
    }

    private fun FeatureToggle.hasRemoteKey() = !this.remoteKey.isNullOrEmpty()

    /**
     * A null key yields false; callers check hasRemoteKey first, so null or empty keys never reach
     * this.
     */
    private fun FeatureToggle.passesRemoteCheck() = remoteKey?.let { key -> remoteConfig.getBoolean(key) } == true

    override fun isEnabled(feature: FeatureToggle): Boolean {
        return if (usePreferences) {
            // The remote check applies on top of a stored override, so a remote false disables a
            // feature even when it is overridden to true.
            preferences.getBoolean(feature.featureKey, feature.enabled) &&
                    (!feature.hasRemoteKey() || feature.passesRemoteCheck())
        } else {
            feature.enabled && (!feature.hasRemoteKey() || feature.passesRemoteCheck())
        }
    }
}
