/*
 * Unlike ActiveItemCollector, applies no filter. Every emitted AuthState is passed directly to
 * loadGameDetailsFor, together with the scope, interactor, onLoaded callback and filter holder
 * type given at construction.
 */
package app.payment2

import app.market.model.AuthState
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Game
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class SharedValueCollector(
    private val scope: CoroutineScope,
    private val interactor: MarketplaceInteractor,
    private val onLoaded: (FilterResult?, Game?, String?) -> Unit,
    private val filterHolderType: FilterHolderType
) : FlowCollector<AuthState> {
    override suspend fun emit(value: AuthState) {
        loadGameDetailsFor(
            scope = scope,
            interactor = interactor,
            onLoaded = onLoaded,
            filterHolderType = filterHolderType,
            value = value
        )
    }
}
