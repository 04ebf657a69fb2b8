/*
 * Looks up the default game for a filter holder type and reports it to callers through coroutines,
 * and passes on user updates. launchFetchGame runs a single lookup on Dispatchers.Default and
 * gives it to asyncWithHandler with the caller's handler. collectGameUpdates watches holder
 * updates and keeps only those where the game changed. For each one, GameFlowCollector looks the
 * game up again and passes it to the observer. collectSharedUpdates sends each value from
 * observeKycState straight to its observer.
 */
package app.payment2

import app.coroutines.AsyncHandler
import app.filter.FilterManager
import app.market.model.FilterHolderUpdate
import app.market.model.User2
import app.user.UserRepository
import app.util.asyncWithHandler
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Game
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class FilterGameController(
    private val filterManager: FilterManager,
    private val userManager: UserRepository,
) {

    fun launchFetchGame(
        scope: CoroutineScope,
        filterHolderType: FilterHolderType,
        asyncHandler: AsyncHandler
    ): Job {
        return scope.asyncWithHandler(
            deferredFunction = {
                async(Dispatchers.Default) {
                    filterManager.findDefaultGame(filterHolderType)
                }
            },
            asyncHandler = asyncHandler
        )
    }

    fun collectGameUpdates(
        scope: CoroutineScope,
        filterHolderType: FilterHolderType,
        observer: (Game) -> Unit
    ): Job {
        return scope.launch {
            // The update's contents are not used beyond the wasGameChanged check, because the
            // collector calls findDefaultGame again. The observer therefore gets the game as the
            // manager reports it now, not data carried in the update.
            filterManager.observeHolder(filterHolderType)
                .filterGame()
                .collect(GameFlowCollector(filterHolderType, observer))
        }
    }

    /**
     * No Job is returned, so this collection can only be stopped by cancelling the scope.
     */
    fun collectSharedUpdates(scope: CoroutineScope, observer: (User2?) -> Unit) {
        scope.launch {
            userManager.observeKycState().collect(ObserverCollector(observer))
        }
    }

    // Keeps only the updates in which the game changed.
    private fun Flow<FilterHolderUpdate>.filterGame(): Flow<FilterHolderUpdate> {
        return filter { update -> update.wasGameChanged }
    }

    private inner class GameFlowCollector(
        private val filterHolderType: FilterHolderType,
        private val observer: (Game) -> Unit,
    ) : FlowCollector<FilterHolderUpdate> {
        /**
         * The value is ignored. If findDefaultGame returns null, that update is dropped and the
         * observer is not called.
         */
        override suspend fun emit(value: FilterHolderUpdate) {
            val game = filterManager.findDefaultGame(filterHolderType)

            if (game != null) {
                observer(game)
            }
        }
    }

    private class ObserverCollector(private val observer: (User2?) -> Unit) : FlowCollector<User2?> {
        override suspend fun emit(value: User2?) {
            // Null users are passed through as null.
            observer(value)
        }
    }
}
