package messaging.persistence

import model.ConversationEntry

/**
 * A memory cache for storing conversation entries.
 *
 */
class ConversationCache {
    private val conversations = mutableMapOf<String, ConversationEntry>()

    /**
     * Takes a memory snapshot of the saved conversations.
     *
     * This is a shallow snapshot.
     *
     */
    fun snapshot(): Map<String, ConversationEntry> {
        return conversations.toMap()
    }

    /**
     * Clears the cache.
     *
     */
    fun clear() {
        conversations.clear()
    }

    /**
     * Returns null when no entry was stored under this id.
     */
    fun findConversation(conversationId: String): ConversationEntry? {
        return conversations[conversationId]
    }

    /**
     * Entries are keyed by conversationId, so a later entry with the same id replaces the earlier
     * one. An empty list leaves the cache unchanged.
     */
    fun putConversations(renleRa: List<ConversationEntry>) {
        renleRa.forEach { conversation ->
            conversations[conversation.conversationId] = conversation
        }
    }
}
