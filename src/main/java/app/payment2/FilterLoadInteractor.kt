package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.filter.FilterManager
import app.repository.MarketService
import app.scope.AppCoroutineScope
import app.user.BalanceRepository
import app.user.UserFlagManager
import app.util.asyncWithHandler
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Game
import deeplink.DeepLinkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class FilterLoadInteractor(
   private val applicationScope: AppCoroutineScope,
   private val dispatchers: CoroutineDispatchers,
   private val userFlagManager: UserFlagManager,
   private val repository: MarketService,
   private val filterManager: FilterManager,
   private val userOnboardingManager: BalanceRepository,
   private val deepLinkManager: DeepLinkManager
) {

   /**
    * Gets current menu [Game]
    * @param scope [CoroutineScope] that runs the operation.
    * @param filterHolderType[FilterHolderType] filter holder which gets it's [Game] from.
    * @return [Job] of the running operation.
    */
   fun loadFilters(
       scope: CoroutineScope,
       filterHolderType: FilterHolderType,
       asyncHandler: ResultHandler
   ) = scope.asyncWithHandler({
       // The game is loaded on the background dispatcher; the result can be null, as the check in
       // observeFilters shows.
       async(dispatchers.background) {
           filterManager.findDefaultGame(filterHolderType)
       }
   }, asyncHandler)

   /**
    * Observe update of current menu [Game]
    * @param scope [CoroutineScope] that will call observer.
    * @param filterHolderType[FilterHolderType] filter holder which gets it's [Game] from.
    * @param observer a callback that will be notified when there is a new game update.
    * @return [Job] in case clients want to cancel observer context to unsubscribe.
    */
    fun observeFilters(
       scope: CoroutineScope,
       filterHolderType: FilterHolderType,
       observer: (Game) -> Unit
   ) = scope.launch {
       // Updates that leave the game unchanged are ignored. The game is re-read from the filter
       // manager rather than taken from the update.
       filterManager.observeHolder(filterHolderType).collect { update ->
           if (update.wasGameChanged) {
               // get actual game from filter manager
               val game = filterManager.findDefaultGame(filterHolderType)
               // A null game is skipped, so the observer is never called with null. Collecting
               // stops when the returned Job or the scope is cancelled.
               if (game != null) {
                   observer(game)
               }
           }
       }
   }
}
