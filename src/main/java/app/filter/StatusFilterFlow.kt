/*
 * Wraps a sync-status flow so each collection passes values through StatusFilterCollector, letting
 * only SYNCED and ERROR statuses reach the caller.
 */
package app.filter

import app.remoteconfig.ConfigSyncStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StatusFilterFlow(
    private val statusFlow: Flow<ConfigSyncStatus>,
) : Flow<ConfigSyncStatus> {

    override suspend fun collect(collector: FlowCollector<ConfigSyncStatus>) {
        val filter = StatusFilterCollector(collector)
        statusFlow.collect(filter)
    }
}
