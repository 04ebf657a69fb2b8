/*
 * Passes only the pack-open events that match one pack id on to a reward callback. Every incoming
 * message is logged first, whether it matches or not.
 */
package app.payment2

import app.logging.TelemetryController
import app.market.model.PackOpenRtEvent
import app.market.model.ProtoMessage
import kotlinx.coroutines.flow.FlowCollector

internal class PackRewardCollector(
    private val packId: String,
    private val observer: (List<PackOpenRtEvent.PackReward>) -> Unit
) : FlowCollector<ProtoMessage> {
    override suspend fun emit(value: ProtoMessage) {
        TelemetryController.instance.logger.log("On pack reward observed: packId[$packId], $value")
        // Any other message type, or an event for a different pack, is dropped after logging.
        if (value is PackOpenRtEvent && value.openedPackId == packId) {
            observer(value.packRewardsList)
        }
    }
}
