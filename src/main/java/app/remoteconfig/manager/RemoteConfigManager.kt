package app.remoteconfig.manager

import kotlinx.coroutines.flow.StateFlow

/**
 * Loads the remote config and asks for its synchronisation. [syncing] turns true once a
 * synchronisation has succeeded and false when one failed.
 */
interface RemoteConfigManager {

    val syncing: StateFlow<Boolean>

    /**
     * With [force] the config is fetched first; without it only the defaults are applied when no
     * value has been loaded yet.
     */
    fun sync(force: Boolean)
}
