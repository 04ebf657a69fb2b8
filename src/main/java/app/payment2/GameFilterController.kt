/*
 * Looks up the default game for a filter holder type, either once on the network dispatcher or
 * every time the holder reports a game change. Both paths read from the same filterManager, and
 * observers get the game that findDefaultGame returns at that moment.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.filter.FilterManager
import app.market.model.FilterHolderUpdate
import app.repository.MarketService
import app.scope.AppCoroutineScope
import app.user.BalanceRepository
import app.user.UserFlagManager
import app.util.asyncWithHandler
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Game
import deeplink.DeepLinkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class GameFilterController(
    private val applicationScope: AppCoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val userFlagManager: UserFlagManager,
    private val repository: MarketService,
    private val filterManager: FilterManager,
    private val userOnboardingManager: BalanceRepository,
    private val deepLinkManager: DeepLinkManager
) {

    fun launchFetch(
        scope: CoroutineScope,
        filterHolderType: FilterHolderType,
        asyncHandler: ResultHandler
    ): Job = scope.asyncWithHandler({ async(dispatchers.network) { filterManager.findDefaultGame(filterHolderType) } }, asyncHandler)
            
    fun observeGames(scope: CoroutineScope, filterHolderType: FilterHolderType, observer: (Game) -> Unit): Job =
        scope.launch {
            // Collection lasts until the flow completes or the scope is cancelled, and each update
            // passes through GameCollector.
            filterManager.observeHolder(filterHolderType).collect(
                GameCollector(filterHolderType, onGameChanged = observer)
            )
        }
        
    // Re-reads the selected game whenever an update reports that the game changed.
    private inner class GameCollector(val filterHolderType: FilterHolderType, private val onGameChanged: (Game) -> Unit) :
        FlowCollector<FilterHolderUpdate> {

        override suspend fun emit(value: FilterHolderUpdate) {
            // Updates that did not change the game are skipped, so the observer does not fire for
            // other filter edits.
            if (!value.wasGameChanged) return
            // When findDefaultGame returns null, no callback is made.
            filterManager.findDefaultGame(filterHolderType)?.let(onGameChanged)
        }
    }
}
