/*
 * run() collects the filter holder's observation flow through an ActiveItemCollector, so each game
 * change leads to a loadGameDetailsFor call with this job's scope, onLoaded and holder type. It
 * suspends until that flow completes or is cancelled.
 */
package app.payment2

import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Game
import kotlinx.coroutines.CoroutineScope

internal class ItemFlowJob(
    private val interactor: MarketplaceInteractor,
    private val filterHolderType: FilterHolderType,
    private val scope: CoroutineScope,
    private val onLoaded: (FilterResult?, Game?, String?) -> Unit
) {
    suspend fun run() {
        interactor.filterManager.observeHolder(filterHolderType).collect(
            ActiveItemCollector(
                interactor = interactor,
                scope = scope,
                onLoaded = onLoaded,
                filterHolderType = filterHolderType
            )
        )
    }
}
