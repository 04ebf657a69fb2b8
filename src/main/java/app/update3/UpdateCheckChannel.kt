/*
 * Hands strings passed to loadItem to collectors of getItems through a buffered channel; each item
 * reaches one collector, and sending suspends when the buffer is full.
 */
package app.update3

import data.repository.DataSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class UpdateCheckChannel : DataSource<String, Unit> {

    private val channel = Channel<String>(Channel.BUFFERED)

    private val updateFlow: Flow<String> = channel.receiveAsFlow()

    override fun getItems(): Flow<String> {
        return updateFlow
    }

    override suspend fun loadItem(item: String) {
        channel.send(item)
    }
}
