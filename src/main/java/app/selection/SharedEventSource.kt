/*
 * Broadcasts ContentUpdate events built from category-to-string pairs to whoever is currently
 * collecting getFlow.
 */
package app.selection

import app.market.model.ContentUpdate
import app.market.model.ItemCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class SharedEventSource : FlowProvider {

    private val events = MutableSharedFlow<ContentUpdate>(extraBufferCapacity = 1)

    /**
     * Null pairs are dropped, and a repeated category keeps its last value. With no collector the
     * event is lost, because nothing is replayed.
     */
    override suspend fun fetchFlow(vararg pairs: Pair<ItemCategory, String>?) {
        val map = pairs.filterNotNull().toMap()
        val event = ContentUpdate(map)
        events.emit(event)
    }

    override fun getFlow(): Flow<ContentUpdate> = events
}
