package config

import kotlinx.coroutines.flow.StateFlow
import patterns.ModelPattern

/**
 * Reads the remote config parameters; the observe functions give a flow that follows live updates
 * of the parameter.
 */
interface RemoteConfig {
    fun getBoolean(key: String): Boolean

    fun isEnabled(param: RemoteConfigKey): Boolean

    fun getString(param: RemoteConfigKey): String

    fun observeString(param: RemoteConfigKey): StateFlow<String>

    fun observeBoolean(param: RemoteConfigKey): StateFlow<Boolean>

    /**
     * The value of a JSON parameter parsed by [modelPattern]; a parse failure gives a failed Result.
     */
    fun <T> getConfig(modelPattern: ModelPattern<T>): Result<T>
}
