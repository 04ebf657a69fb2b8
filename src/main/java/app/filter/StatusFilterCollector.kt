/*
 * Forwards only SYNCED and ERROR statuses to the wrapped collector and drops every other status,
 * so downstream sees finished syncs only.
 */
package app.filter

import app.remoteconfig.ConfigSyncStatus
import kotlinx.coroutines.flow.FlowCollector

internal class StatusFilterCollector(
    private val collector: FlowCollector<ConfigSyncStatus>,
) : FlowCollector<ConfigSyncStatus> {

    override suspend fun emit(value: ConfigSyncStatus) {
        if (value == ConfigSyncStatus.SYNCED || value == ConfigSyncStatus.ERROR) {
            collector.emit(value)
        }
    }
}
