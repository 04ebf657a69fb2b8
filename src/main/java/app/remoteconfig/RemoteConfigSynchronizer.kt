package app.remoteconfig

import kotlinx.coroutines.flow.StateFlow

/**
 * Runs the remote config synchronisations and publishes where the latest one stands.
 */
interface RemoteConfigSynchronizer {

    val stateFlow: StateFlow<ConfigSyncStatus>
}
