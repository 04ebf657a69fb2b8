/*
 * Turns each requestSync call into a Unit emission on a shared flow that the sync controller
 * collects.
 */
package remoteconfig2

import app.logging.TelemetryBootstrap
import app.remoteconfig.RemoteConfigSyncTrigger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class DefaultRemoteConfigSyncTrigger : RemoteConfigSyncTrigger {

    /**
     * With no replay or buffer, emit waits for current collectors, and a request made with none is
     * lost.
     */
    private val requests = MutableSharedFlow<Unit>()
    override val triggerFlow: Flow<Unit> = requests.asSharedFlow()
    override suspend fun requestSync() {
        TelemetryBootstrap.instance.telemetryController
            .log("requestRemoteConfigSynchronize")
        requests.emit(Unit)
    }
}
