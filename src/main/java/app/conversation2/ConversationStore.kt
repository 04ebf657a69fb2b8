/*
 * Keeps conversations in an in-memory map along with the current user, and every public suspend
 * method does its work while holding one coroutine Mutex. Each write ends in storeConversation,
 * which sorts the messages with TimestampComparator and puts the result back under the key
 * conversation.i(). Most writes also call updateUserConversations, which refreshes the user's own
 * entry for that conversation. Conversations saved from outside go through syncConversation, which
 * keeps locally pending or failed messages. Methods that look up an id throw
 * ConversationNotFoundException when it is missing, except getConversation, which returns null.
 */
package app.conversation2

import errors.ConversationNotFoundException
import errors.DuplicateMessageException
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import zendesk.lorlavex.android.model.Author
import zendesk.lorlavex.android.model.Conversation
import zendesk.lorlavex.android.model.Message
import zendesk.lorlavex.android.model.MessageContent
import zendesk.lorlavex.android.model.MessageStatus
import zendesk.lorlavex.android.model.Participant
import zendesk.lorlavex.android.model.User
import zendesk.lorlavex.android.model.h_2

internal class ConversationStore(
    private var user: User,
    private val conversations: MutableMap<String, Conversation> = HashMap(),
) {
    /**
     * Only getTyping and setTyping touch this flag, and both do so under the mutex.
     */
    private var typing: Boolean = false
    /**
     * Kotlin's Mutex is not reentrant, so a public method must never call another public method
     * inside withLock or it will suspend forever. That is why the shared helpers are private and
     * take no lock.
     */
    private val mutex = Mutex()

    // One millisecond after the newest message, or after the given time if there is none.
    private fun nextTimestamp(
        conversation: Conversation,
        timestamp: LocalDateTime,
    ): LocalDateTime = conversation.k().maxByOrNull { it.l() }?.l()
        ?.plus(Duration.ofMillis(1)) ?: timestamp.plus(Duration.ofMillis(1))

    /**
     * The user's entry is refreshed from the incoming messages before the merge. Pending local
     * messages added by the merge therefore never appear in it.
     */
    private fun syncConversation(conversation:Conversation): Conversation {
        updateUserConversations(conversation)
        return mergePendingMessages(conversation)
    }

    private fun storeConversation(conversation: Conversation): Conversation {
        // sortedWith is stable, so messages with equal o() values keep their list order. A freshly
        // appended message stays after an older one with the same time.
        val normalizedConversation = conversation.copy(messages = conversation.k().sortedWith(TimestampComparator()))
        conversations[conversation.i()] = normalizedConversation
        return normalizedConversation
    }

    // Keeps locally pending or failed messages and carries local state over to messages already stored.
    private fun mergePendingMessages(conversation: Conversation): Conversation {
        // If the conversation is not stored yet, this list is empty, so the incoming messages pass
        // through unchanged.
        val currentMessages = conversations[conversation.i()]?.k().orEmpty()
        val pendingMessages = currentMessages.filter { it.n() is MessageStatus.Pending || it.n() is MessageStatus.Failed }
        // distinctBy keeps the first occurrence, so an incoming message wins over a pending copy
        // with the same h(). A pending message is appended only when no incoming message shares
        // its h().
        val messages = (conversation.k() + pendingMessages).distinctBy { it.h() }.map { message ->
            currentMessages.firstOrNull { it.h() == message.h() }?.let { currentMessage ->
                if (message.e() is MessageContent.Image && currentMessage.e() is MessageContent.FileUpload) {
                    // The incoming Image keeps its other fields but takes its url from the stored
                    // FileUpload's e() value.
                    message.copy(
                        l = currentMessage.f(),
                        e = (message.e() as MessageContent.Image).copy(
                            url = (currentMessage.e() as MessageContent.FileUpload).e()
                        ),
                        i = currentMessage.i()
                    )
                } else {
                    message.copy(
                        l = currentMessage.f(),
                        i = currentMessage.i()
                    )
                }
            } ?: message
        }
        return storeConversation(conversation.copy(messages = messages))
    }

    private fun updateUserConversations(conversation: Conversation): User {
        // Any entry with the same i() is removed and the new one appended, so this conversation
        // moves to the end of the user's list. takeLast(1) on an empty message list yields an
        // empty list.
        val conversations = user.d().filter { it.i() != conversation.i() }.plus(conversation.copy(messages = conversation.k().takeLast(1)))
        user = user.copy(d = conversations)
        return user
    }

    suspend fun sendMessage(
        conversationId: String,
        message: Message
    ): Conversation = mutex.withLock {
        conversations[conversationId]?.let { conversation ->
            if (conversation.k().any { h_2.b(it, message) && it.n() == MessageStatus.Sent() }) throw DuplicateMessageException()
            else {
                val sentMessage = h_2.a(message, conversation)
                // A stored message with the same i() as the mapped one is dropped, so a pending
                // copy is replaced instead of duplicated.
                val messages = (conversation.k().filter { it.i() != sentMessage.i() }) + sentMessage
                val updatedConversation = conversation.copy(messages = messages)
                updateUserConversations(updatedConversation)
                storeConversation(updatedConversation)
            }
        } ?: throw ConversationNotFoundException()
    }

    suspend fun createPendingMessage(
        conversationId: String,
        message: Message
    ): Message = mutex.withLock {
        conversations[conversationId]?.let { conversation ->
            if (conversation.k().any { h_2.b(it, message) && (it.n() is MessageStatus.Pending || it.n() is MessageStatus.Sent) }) throw DuplicateMessageException()
            else {
                // If the newest message has l() = 10:00:00.000, the pending one gets 10:00:00.001
                // whatever message.l() says. In an empty conversation with message.l() = 09:00, it
                // gets 09:00:00.001.
                val timestamp = nextTimestamp(conversation, message.l())
                // The author name joins g() and o() with null read as empty and then trims. For
                // example, g() "Ann" with o() null gives "Ann".
                val messageWithAuthorAndStatus = message.copy(
                    n = MessageStatus.Pending(),
                    l = timestamp,
                    o = timestamp,
                    c = message.c().copy(
                        g = user.i(),
                        h = "${user.g().orEmpty()} ${user.o().orEmpty()}".trim()
                    )
                )
                val messages = (conversation.k().filter { it.i() != messageWithAuthorAndStatus.i() }) + messageWithAuthorAndStatus
                val updatedConversation = conversation.copy(messages = messages)
                // Only the map is updated here, not the user's entry for this conversation.
                storeConversation(updatedConversation)
                messageWithAuthorAndStatus
            }
        } ?: throw ConversationNotFoundException()
    }

    suspend fun getConversation(conversationId: String): Conversation? = mutex.withLock { conversations[conversationId] }

    suspend fun getUser(): User = mutex.withLock { user }

    suspend fun replaceMessage(conversationId: String, message: Message, messageId: String): Conversation = mutex.withLock {
        conversations[conversationId]?.let { conversation ->
            if (conversation.k().any { h_2.b(it, message) && it.n() is MessageStatus.Sent }) throw DuplicateMessageException()
            else {
                // Every message whose i() or m() equals messageId is removed before the new
                // message is appended.
                val messages =
                    conversation.k().filter { it.i() != messageId && it.m() != messageId } + message
                val updatedConversation = conversation.copy(messages = messages)
                updateUserConversations(updatedConversation)
                storeConversation(updatedConversation)
            }
        } ?: throw ConversationNotFoundException()
    }

    suspend fun saveConversation(conversation: Conversation): Conversation = mutex.withLock {
        syncConversation(conversation)
    }

    suspend fun getTyping(): Boolean = mutex.withLock { typing }

    suspend fun updateTimestamp(conversationId: String, timestamp: LocalDateTime) = mutex.withLock {
        // Only o() changes, but the whole sync still runs. The stored conversation is merged with
        // itself, so its messages keep their f() and i() values.
        conversations[conversationId]?.let { conversation ->
            syncConversation(conversation.copy(o = timestamp))
        } ?: throw ConversationNotFoundException()
    }

    suspend fun addMessages(conversationId: String, messages: List<Message>, replace: Boolean) = mutex.withLock {
        conversations[conversationId]?.let { conversation ->
            if (conversation.k().any { it.h() in (messages.map { message -> message.h() }) }) throw DuplicateMessageException()
            else {
                val mappedMessages = messages.map { h_2.a(it, conversation) }
                val updatedConversation =
                    conversation.copy(messages = conversation.k() + mappedMessages, p = replace)
                updateUserConversations(updatedConversation)
                storeConversation(updatedConversation)
            }
        } ?: throw ConversationNotFoundException()
        }

    suspend fun updateParticipantReadTime(
        conversationId: String,
        participantId: String,
        readTime: LocalDateTime,
    ) = mutex.withLock {
        // The participant whose f() matches gets unreadCount 0 and j = readTime. The
        // conversation's j is set to that same copy, or to null if no participant matches.
        conversations[conversationId]?.let { conversation ->
            val currentParticipants = conversation.n()
                .map { participant -> if (participant.f() == participantId) participant.copy(unreadCount = 0, j = readTime) else participant }
            syncConversation(
                conversation.copy(
                    j = currentParticipants.find { it.f() == participantId }?.copy(unreadCount = 0, j = readTime),
                    n = currentParticipants
                )
            )
        } ?: throw ConversationNotFoundException()
    }

    suspend fun setTyping(value: Boolean) = mutex.withLock { typing = value }

    /**
     * The new user replaces the old one entirely, and later calls to updateUserConversations build
     * on it.
     */
    suspend fun setUser(user: User) = mutex.withLock { this.user = user }
    
    /**
     * compareValues places messages with a null o() before all others.
     */
    private class TimestampComparator : Comparator<Message> {
        override fun compare(o1: Message?, o2: Message?): Int =
            compareValues(o1?.o(), o2?.o())
    }
}
