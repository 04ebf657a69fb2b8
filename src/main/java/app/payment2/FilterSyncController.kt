/*
 * Feeds an observer the current AuthState paired with the default Game for one filter holder,
 * recomputing it when login state, the games list or that holder's game changes. selectFilter
 * starts one parent coroutine in the caller's scope, running three collectors; login emissions
 * supply the AuthState directly, while the other two fetch it through loadRegions. Every trigger
 * ends in loadGame, which looks up the default game on the background dispatcher and then calls
 * the observer.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.filter.FilterManager
import app.market.model.AuthState
import app.user.UserRepository
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Game
import games.GamesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class FilterSyncController(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val gamesManager: GamesManager,
    private val filterManager: FilterManager,
) : FilterSelector {

    override fun selectFilter(
        filterHolderType: FilterHolderType,
        scope: CoroutineScope,
        observer: (AuthState, Game?) -> Unit,
    ) {
        scope.launch {
            // Lookups started with this scope are children of the parent coroutine, so cancelling
            // it stops them along with the collectors.
            val launchScope = this
            launch {
                userManager.observeLoginState().collect { regionsData ->
                    loadAndReport(launchScope, filterHolderType, observer, regionsData)
                }
            }
            launch {
                gamesManager.getGamesFlow().collect {
                    // When loadRegions yields null, this emission reports nothing.
                    val state = userManager.loadRegions() ?: return@collect
                    loadAndReport(launchScope, filterHolderType, observer, state)
                }
            }
            launch {
                filterManager.observeHolder(filterHolderType).collect {
                    // Holder updates that did not change the game are ignored.
                    if (it.wasGameChanged) {
                        val state = userManager.loadRegions() ?: return@collect
                        loadAndReport(launchScope, filterHolderType, observer, state)
                    }
                }
            }
        }
    }

    private suspend fun loadAndReport(
        scope: CoroutineScope,
        filterHolderType: FilterHolderType,
        observer: (AuthState, Game?) -> Unit,
        state: AuthState,
    ) {
        loadGame(scope, filterHolderType, observer, state)
    }

    // Reports a null game when fetching it fails.
    private suspend fun loadGame(
        scope: CoroutineScope,
        filterHolderType: FilterHolderType,
        observer: (AuthState, Game?) -> Unit,
        state: AuthState,
    ) {
        val game = runCatching {
            // Catching exceptions inside async keeps a failed lookup from cancelling launchScope
            // and, with it, all three collectors.
            scope.async(dispatchers.background) {
                runCatching { filterManager.findDefaultGame(filterHolderType) }.getOrNull()
            }.await()
        }.getOrNull()
        // The observer runs after await, in the collecting coroutine's context rather than on the
        // background dispatcher.
        observer(state, game)
    }
}
