/*
 * Wraps the Firebase Remote Config singleton behind the app's RemoteConfig and ConfigSettings
 * interfaces. Construction applies fetch settings at once. Getters read the last activated values
 * synchronously. setDefaults, syncWithBackend and fetchConfig turn Firebase task callbacks into
 * suspend functions that return a Result. Observed values come from the live-updates manager,
 * which gets the key and a lambda that reads the current value.
 */
package remoteconfig

import app.buildconfig.AppBuildConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.RemoteConfig
import config.RemoteConfigKey
import app.remoteconfig.settings.ConfigSettings
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import app.json.SerializationProvider
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import app.remoteconfig.api.RemoteConfigManager
import app.logging.TelemetryBootstrap
import patterns.ModelPattern
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

public class RemoteConfigRepository(

    kotlinxSerializationProvider: SerializationProvider,

    private val appBuildConfig: AppBuildConfig,

    private val configLiveUpdatesManager: RemoteConfigManager,

    ) : RemoteConfig, ConfigSettings {

    /**
     * Resolved only on first use, which in this class is getConfig parsing a model.
     */
    private val json: Json by lazy { kotlinxSerializationProvider.serialization }

    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    init {
        // The returned task is not awaited, so construction does not block until the settings take
        // effect.
        remoteConfig.setConfigSettingsAsync(createSettings())
    }

    override fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)


    override fun observeString(param: RemoteConfigKey): StateFlow<String> =
        observeStringFlow(param.key)

    override suspend fun setDefaults(defaults: Map<String, Any?>?): Result<Unit> =
        suspendCoroutine<Result<Unit>> { continuation ->
            remoteConfig.setDefaultsAsync(defaults ?: RemoteConfigKey.defaultValues()).addOnCompleteListener { task ->
                TelemetryBootstrap.logger.log("remoteConfigSetDefaultIsSuccess: ${task.isSuccessful}")
                if (task.isSuccessful) continuation.resume(Result.success(Unit))
                else continuation.resume(Result.failure(RuntimeException(task.exception)))
            }
        }

    override suspend fun syncWithBackend(): Result<Unit> =
        suspendCoroutine<Result<Unit>> { continuation ->
            configLiveUpdatesManager.unsubscribe()
            // fetchAndActivate both downloads and applies values, so the getters see new values
            // once this succeeds.
            remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                TelemetryBootstrap.logger.log("remoteConfigSyncWithBackendIsSuccessful: ${task.isSuccessful}")
                if (task.isSuccessful) {
                    configLiveUpdatesManager.subscribe()
                    continuation.resume(Result.success(Unit))
                } else {
                    continuation.resume(Result.failure(RuntimeException(task.exception)))
                }
            }
        }

    override fun isEnabled(param: RemoteConfigKey): Boolean = getBoolean(param.key)

    override fun getString(param: RemoteConfigKey): String = getStringByKey(param.key)

    /**
     * Plain fetch without activation: downloaded values stay pending and getters keep returning
     * the currently active set. Unlike the other async calls, this one logs nothing.
     */
    override suspend fun fetchConfig(): Result<Unit> = suspendCoroutine<Result<Unit>> { continuation ->
        remoteConfig.fetch().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                continuation.resume(Result.success(Unit))
            } else {
                continuation.resume(Result.failure(RuntimeException(task.exception)))
            }
        }
    }

    override fun <T> getConfig(modelPattern: ModelPattern<T>): Result<T> = runCatching {
        // Remote values may arrive with quotes escaped as "&quot;", so they are unescaped first:
        // {&quot;a&quot;:1} becomes {"a":1}. runCatching turns any parse failure into a failed
        // Result instead of throwing.
        modelPattern.parse(getString(modelPattern.key).replace("&quot;", "\""), json)
    }


    override fun observeBoolean(param: RemoteConfigKey): StateFlow<Boolean> =
        observeBooleanFlow(param.key)

    /**
     * The lambda lets the manager re-read the current value for this key whenever it needs one.
     */
    public fun observeBooleanFlow(key: String): StateFlow<Boolean> =
        configLiveUpdatesManager.getObservableValueByKey(key) {
            this.getBoolean(key)
        }

    /**
     * Same pattern as observeBooleanFlow, but reads through getStringByKey.
     */
    public fun observeStringFlow(key: String): StateFlow<String> =
        configLiveUpdatesManager.getObservableValueByKey(key) {
            this.getStringByKey(key)
        }

    public fun getStringByKey(key: String): String = remoteConfig.getString(key)

    private fun createSettings(): FirebaseRemoteConfigSettings = remoteConfigSettings {
        // Debug builds fetch without a minimum interval, release builds at most once an hour.
        setMinimumFetchIntervalInSeconds(if (appBuildConfig.isDebug) 0L else 3600L)
    }

    companion object
}
