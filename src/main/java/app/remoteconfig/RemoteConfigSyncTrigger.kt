package app.remoteconfig

import kotlinx.coroutines.flow.Flow

/**
 * Asks for a remote config synchronisation; the synchronizer collects [triggerFlow].
 */
interface RemoteConfigSyncTrigger {

    val triggerFlow: Flow<Unit>

    suspend fun requestSync()
}
