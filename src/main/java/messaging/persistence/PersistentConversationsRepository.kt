/*
 * Reads and writes ConversationsListUIPersistenceItem values in a ConversationStorage, running
 * each call on the given dispatcher through withContext so callers need not switch threads
 * themselves. Loading looks items up by conversation id, and saving keys each item by item.b().
 */
package messaging.persistence

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import storage.ConversationStorage
import zendesk.messaging.android.internal.conversationslistscreen.conversation.cache.ConversationsListUIPersistenceItem

internal class PersistentConversationsRepository(
    private val persistenceDispatcher: CoroutineDispatcher,
    private val storage: ConversationStorage
) : ConversationsListLocalStorageIO {

    override suspend fun loadItem(conversationId: String): ConversationsListUIPersistenceItem? {
        return withContext(persistenceDispatcher) {
            // Picks the typed get call by matching the item class's fully qualified name against
            // four boxed-type names; any other name falls to the else branch, which reads with the
            // item class itself.
            return@withContext when (ConversationsListUIPersistenceItem::class.java.name) {
                "java.lang.Integer" -> storage.get(conversationId, Int::class.java) as ConversationsListUIPersistenceItem?
                "java.lang.Float" -> storage.get(conversationId, Float::class.java) as ConversationsListUIPersistenceItem?
                "java.lang.Boolean" -> storage.get(conversationId, Boolean::class.java) as ConversationsListUIPersistenceItem?
                "java.lang.Long" -> storage.get(conversationId, Long::class.java) as ConversationsListUIPersistenceItem?
                else -> storage.get(conversationId, ConversationsListUIPersistenceItem::class.java)
            }
        }
    }

    override suspend fun saveItem(item: ConversationsListUIPersistenceItem) {
        withContext(persistenceDispatcher) {
           // An item saved here is found by loadItem only when b() returns the id later passed as
           // conversationId.
           storage.set(item.b(), item, ConversationsListUIPersistenceItem::class.java)
        }
    }
}
