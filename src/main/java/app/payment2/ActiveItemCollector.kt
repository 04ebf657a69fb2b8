/*
 * Reacts to filter-holder updates. Only an update flagged as a game change calls
 * loadGameDetailsFor, and only when userManager.loadRegions() returns non-null; that result is
 * passed on as value.
 */
package app.payment2

import app.market.model.FilterHolderUpdate
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Game
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ActiveItemCollector(
    private val interactor: MarketplaceInteractor,
    private val scope: CoroutineScope,
    private val onLoaded: (FilterResult?, Game?, String?) -> Unit,
    private val filterHolderType: FilterHolderType
) : FlowCollector<FilterHolderUpdate> {
    override suspend fun emit(value: FilterHolderUpdate) {
        // Updates that keep the same game stop here, so filter edits alone never start a
        // game-details load.
        if (!value.wasGameChanged) return

        interactor.userManager.loadRegions()?.let { authState ->
            loadGameDetailsFor(
                scope = scope,
                interactor = interactor,
                onLoaded = onLoaded,
                filterHolderType = filterHolderType,
                value = authState
            )
        }
    }
}
