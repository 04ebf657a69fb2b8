/*
 * Keeps one MutableStateFlow per remote-config key and refreshes it when Firebase Remote Config
 * pushes a live update. Callers register the update listener with subscribe. On each update the
 * fetched config is activated, then each updated key that already has a cached flow gets its
 * stored supplier re-run, and the result is emitted on the IO dispatcher inside the application
 * scope. Flows are created lazily on first request and shared by key.
 */
package app.remoteconfig

import app.remoteconfig.api.RemoteConfigManager
import app.scope.AppCoroutineScope
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.remoteConfig
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

class RemoteConfigLiveUpdatesManagerImpl(
    private val applicationScope: AppCoroutineScope
) : RemoteConfigManager {

    private var subscription: ConfigUpdateListenerRegistration? = null
    private val cache by lazy { createCache() }
    override fun unsubscribe() {
        subscription?.remove()
        subscription = null
    }

    override fun subscribe() {
        // Removing any earlier registration first keeps repeated subscribe calls from stacking
        // listeners, so at most one registration is held through this instance.
        unsubscribe()
        val remoteConfig = Firebase.remoteConfig
        subscription = remoteConfig.addOnConfigUpdateListener(
            object : ConfigUpdateListener {
                override fun onError(error: FirebaseRemoteConfigException) {}

                override fun onUpdate(configUpdate: ConfigUpdate) {
                    // Refreshes the observed values only once the task has succeeded
                    remoteConfig.activate().addOnCompleteListener {
                        if (it.isSuccessful) handleUpdatedKeys(configUpdate.updatedKeys)
                    }
                }
            }
        )
    }

    override fun <T> getObservableValueByKey(key: String, valueSupplier: () -> T): MutableStateFlow<T> {
        // Returns the cached flow, or creates one seeded with valueSupplier(). The cache stores
        // Any?, so the cast relies on each key always being requested with the same T.
        return (cache[key]?.flow
            ?: getOrCreateFlow(key, valueSupplier).flow) as MutableStateFlow<T>
    }

    private fun getOrCreateFlow(key: String, valueSupplier: () -> Any?): ObservableValueData {
        val data = ObservableValueData(MutableStateFlow(valueSupplier()), valueSupplier)
        // putIfAbsent returns the existing entry when another thread stored one first, so every
        // caller of a key gets the same flow and the freshly built entry is discarded.
        return cache.putIfAbsent(key, data) ?: data
    }

    private fun createCache(): ConcurrentHashMap<String, ObservableValueData> = ConcurrentHashMap()

    // Pushes a freshly supplied value into every observed flow whose key was updated
    private fun handleUpdatedKeys(keys: Set<String>) {
        // Keys with no cached flow are skipped, so updates only reach values that someone has
        // requested.
        keys.asFlow()
            .mapNotNull { cache[it] }
            .onEach {
                it.flow.emit(it.valueSupplier())
            }
            .flowOn(Dispatchers.IO)
            .launchIn(applicationScope)
    }

    data class ObservableValueData(
        val flow: MutableStateFlow<Any?>,
        val valueSupplier: () -> Any?
    )
}
