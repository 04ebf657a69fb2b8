/*
 * Runs filter lookups on the background dispatcher inside a scope the caller supplies, so
 * cancelling that scope cancels the work. The two load methods pass a lambda that builds a
 * Deferred to asyncWithHandler along with the caller's ResultHandler. The game-filter check
 * instead returns a Job from launchWithHandler, because it produces no value.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.filter.FilterManager
import app.util.asyncWithHandler
import app.util.launchWithHandler
import com.garvetor.dmarketmobile.model.FilterHolderType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class FilterLauncher(
  private val dispatchers: CoroutineDispatchers,
  private val filterManager: FilterManager,
) {
  /**
   * The Deferred resolves to the games list from filterManager, and asyncHandler is passed to
   * asyncWithHandler unchanged.
   */
  fun loadFilters(
    scope: CoroutineScope,
    filterHolderType: FilterHolderType,
    asyncHandler: ResultHandler,
  ) = scope.asyncWithHandler(
    deferredFunction = {
      async(dispatchers.background) {
        filterManager.getGames()
      }
    },
    asyncHandler = asyncHandler,
  )

  /**
   * This is wrapped like loadFilters, but the Deferred resolves to the default game that
   * filterManager finds for this holder type.
   */
  fun loadFiltersByType(
    scope: CoroutineScope,
    filterHolderType: FilterHolderType,
    asyncHandler: ResultHandler,
  ) = scope.asyncWithHandler(
    deferredFunction = {
      async(dispatchers.background) {
        filterManager.findDefaultGame(filterHolderType)
      }
    },
    asyncHandler = asyncHandler,
  )

  /**
   * Callers get the Job so they can cancel or join the check, and launchHandler goes to
   * launchWithHandler as given.
   */
  fun launchGameFiltersWithHandler(
    scope: CoroutineScope,
    filterHolderType: FilterHolderType,
    gameId: String,
    launchHandler: UnitCallbacks,
  ): Job = scope.launchWithHandler(
    jobFunction = {
      launch(dispatchers.background) {
        filterManager.checkGameFilters(
          filterHolderType,
          gameId,
        )
      }
    },
    launchHandler = launchHandler,
  )
}
