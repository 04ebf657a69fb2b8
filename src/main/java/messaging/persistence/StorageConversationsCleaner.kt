/*
 * Clears the whole ConversationStorage, switching to the supplied dispatcher with withContext
 * before storage.clear() runs.
 */
package messaging.persistence

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import storage.ConversationStorage

internal class StorageConversationsCleaner(
    private val ioDispatcher: CoroutineDispatcher,
    private val storage: ConversationStorage
) : ConversationsCleaner {

    override suspend fun clear() {
        withContext(ioDispatcher) {
            storage.clear()
        }
    }
}
