package config

import kotlinx.coroutines.flow.StateFlow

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
}
