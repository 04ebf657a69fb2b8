package app.payment2

import app.market.model.ConfigBase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

private class DispatchedCollector(private val callback: (ConfigBase, String?) -> Unit, private val interactor: MarketplaceInteractor) : FlowCollector<ConfigBase> {
    override suspend fun emit(value: ConfigBase) {
        // The fetch runs on the network dispatcher. callback then runs in the collector's context, with
        // null if the fetch failed.
        val extra = withContext(interactor.dispatchers.network) {
            SafeStringFetch(interactor).fetch()
        }
        callback(value, extra)
    }
}
