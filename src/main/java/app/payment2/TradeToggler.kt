/*
 * Launches one background coroutine in the caller's scope that runs one of two trade manager
 * loads, chosen by the flag.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.selection.UserItemsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts one of the trade manager's loads, chosen by a flag.
 */
class TradeToggler(
    private val dispatchers: CoroutineDispatchers,
    private val tradeManager: UserItemsRepository
) {
    fun toggleTrading(enabled: Boolean, scope: CoroutineScope) {
        scope.launch(dispatchers.background) {
            // true runs loadWatchlist and false runs reloadAll. No Job is returned, so the caller
            // cannot await either.
            if (enabled) {
                tradeManager.loadWatchlist()
            } else {
                tradeManager.reloadAll()
            }
        }
    }
}
