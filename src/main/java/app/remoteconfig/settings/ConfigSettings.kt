package app.remoteconfig.settings

/**
 * Loads the remote config: the in-app defaults and a fetch from the backend, with or without
 * activating the fetched values.
 */
interface ConfigSettings {

    /**
     * A null map stands for the defaults of every RemoteConfigKey.
     */
    suspend fun setDefaults(defaults: Map<String, Any?>?): Result<Unit>

    /**
     * Fetches the remote values and activates them.
     */
    suspend fun syncWithBackend(): Result<Unit>

    /**
     * Fetches the remote values without activating them.
     */
    suspend fun fetchConfig(): Result<Unit>
}
