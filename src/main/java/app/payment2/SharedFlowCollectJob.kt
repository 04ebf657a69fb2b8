/*
 * run() collects userManager's login-state flow and passes every emitted value to a
 * SharedValueCollector. That collector calls loadGameDetailsFor with this job's scope, onLoaded
 * and holder type. run() stays suspended while the flow keeps emitting.
 */
package app.payment2

import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Game
import kotlinx.coroutines.CoroutineScope

internal class SharedFlowCollectJob(
    private val interactor: MarketplaceInteractor,
    private val scope: CoroutineScope,
    private val onLoaded: (FilterResult?, Game?, String?) -> Unit,
    private val filterHolderType: FilterHolderType
) {
    suspend fun run() {
        interactor.userManager.observeLoginState()
            .collect(
                SharedValueCollector(
                    scope = scope,
                    interactor = interactor,
                    onLoaded = onLoaded,
                    filterHolderType = filterHolderType
                )
            )
    }
}
