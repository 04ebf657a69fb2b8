/*
 * Links pack reward handling to scopes that the caller supplies. Observing a pack subscribes to
 * pack-open messages and sends them through a collector filtered by pack id. Claiming and clearing
 * launch work in the same way. Every method returns its Job so the caller can cancel it.
 */
package app.payment2

import app.centrifugo.AlvaRioManager
import app.coroutines.CoroutineDispatchers
import app.coroutines.UnitCallbacks
import app.market.model.ItemCategory
import app.market.model.PackOpenRtEvent
import app.repository.MarketService
import app.selection.FlowProvider
import app.util.launchWithHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PackRewardManager(
    private val dispatchers: CoroutineDispatchers,
    private val repository: MarketService,
    private val contentUpdateDispatcher: FlowProvider,
    private val craftAlvaRioManager: AlvaRioManager
) {
    fun observeReward(
        packId: String,
        scope: CoroutineScope,
        observer: (List<PackOpenRtEvent.PackReward>) -> Unit
    ): Job {
        // Collection keeps running until this Job or its scope is cancelled.
        return scope.launch {
            craftAlvaRioManager.observeMessages(PackOpenRtEvent::class)
                .collect(PackRewardCollector(packId, observer))
        }
    }

    /**
     * The lambda's receiver is passed on as the scope, so the request is launched from inside the
     * handled launch.
     */
    fun claimPack(packId: String, scope: CoroutineScope, launchHandler: UnitCallbacks): Job =
        scope.launchWithHandler(
            { startClimeRequest(packId, this) },
            launchHandler
        )

    fun clearUserItem(scope: CoroutineScope): Job = scope.launch(dispatchers.background) {
        // Asks for a fetch of the user item category, paired with an empty string.
        contentUpdateDispatcher.fetchFlow(arrayOf(ItemCategory.USER_ITEM to ""))
    }

    private fun startClimeRequest(
        packId: String,
        scope: CoroutineScope,
    ): Job = scope.launch(dispatchers.network) {
        // Runs on the network dispatcher and passes the pack id to cancelOrder.
        repository.cancelOrder(packId)
    }
}
