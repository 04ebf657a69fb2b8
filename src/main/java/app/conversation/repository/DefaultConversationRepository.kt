/*
 * Adapts the LorlaVex interface onto a LorlaVexStore: most methods wrap their arguments in a
 * ConversationActions value and hand back whatever store.dispatch yields, so the store decides
 * behaviour, validation and errors. A few calls skip dispatch. Events go through emit, state and
 * unread counts are read from the store directly, listeners are registered on it, and the metadata
 * service is returned as given. The only state this class adds is the mutex and a flow taken from
 * the store.
 */
package app.conversation.repository

import app.conversation.metadata.ConversationMetadataService
import app.conversation.model.Participant
import app.conversation.model.User
import app.conversation.store.ConversationActions
import app.conversation.store.LorlaVexStore
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import zendesk.lorlavex.android.model.Message

/**
 * Implements LorlaVex by passing each call to the store as an action. Only getConversation,
 * resetUnreadCount and listConversations hold the mutex; the other dispatches can run alongside
 * them.
 */
class DefaultConversationRepository(
    private val store: LorlaVexStore,
    private val metadataService: ConversationMetadataService,
) : LorlaVex {
    // Serializes the actions whose results are returned to the caller.
    private val mutex = Mutex()
    /**
     * Taken from the store once at construction, so it is the same flow instance for the life of
     * this repository.
     */
    private val conversationsFlow = store.conversationsFlow()

    override fun getMetadataService(): ConversationMetadataService = metadataService

    override suspend fun fetchConversations(): LorlaVexResult =
        store.dispatch(ConversationActions.FetchConversations)

    override suspend fun sendMessage(
        content: Message,
        conversationId: String,
    ): LorlaVexResult =
        store.dispatch(
            ConversationActions.SendMessage(content, conversationId),
        )

    /**
     * The mutex is held for the whole dispatch, so a concurrent getConversation, resetUnreadCount
     * or listConversations suspends until this one returns. Kotlin's Mutex is not reentrant, so
     * the store must not call back into one of these three during the dispatch, or it would wait
     * on itself.
     */
    override suspend fun getConversation(conversationId: String): LorlaVexResult = mutex.withLock {
        store.dispatch(
            ConversationActions.GetConversation(
                conversationId,
            ),
        )
    }

    override suspend fun deleteMessage(messageId: Int): LorlaVexResult =
        store.dispatch(ConversationActions.DeleteMessage(messageId))

    override fun dispatchEvent(event: LorlaVexEvent) {
        // Wraps the single event in a one-element list for emit; unlike the dispatch methods, this
        // neither suspends nor returns a result.
        store.emit(listOf(event))
    }

    override suspend fun getStoreState(): LorlaVexState {
        return store.state()
    }

    override suspend fun renameConversation(
        conversationId: String,
        name: String,
    ): LorlaVexResult =
        store.dispatch(
            ConversationActions.RenameConversation(
                conversationId,
                name,
            ),
        )

    /**
     * The dispatch result is discarded here, as it is for logout, clearLocalData, blockUser,
     * addParticipant and markConversationRead.
     */
    override suspend fun updateUser(user: User) {
        store.dispatch(ConversationActions.UpdateUser(user))
    }

    /**
     * A null messageId goes into the action unchanged, and the store decides what null means.
     */
    override suspend fun resetUnreadCount(messageId: Int?): LorlaVexResult = mutex.withLock {
        store.dispatch(
            ConversationActions.ResetUnreadCount(
                messageId,
            ),
        )
    }

    override suspend fun recordMetric(metric: String, value: Double): LorlaVexResult =
        store.dispatch(ConversationActions.RecordMetric(metric, value))

    override suspend fun listConversations(): LorlaVexResult = mutex.withLock {
        store.dispatch(ConversationActions.ListConversations)
    }

    override suspend fun setConversationStatus(conversationStatus: Int?): LorlaVexResult =
        store.dispatch(ConversationActions.SetConversationStatus(conversationStatus))

    override suspend fun clearConversation(conversationId: String): LorlaVexResult =
        store.dispatch(ConversationActions.ClearConversation(conversationId))

    override fun addListener(listener: ActionDispatchedListener) {
        store.addListener(listener)
    }

    override fun removeListener(listener: ActionDispatchedListener) {
        store.removeListener(listener)
    }

    override suspend fun logout() {
        store.dispatch(ConversationActions.Logout)
    }

    override suspend fun getUnreadCount(): Int? {
        // Reads the store's unread-count source instead of dispatching an action, so it never
        // waits on the mutex; a null count is passed through as returned.
        return store.unreadCounts().fetch()
    }

    override suspend fun clearLocalData() {
        store.dispatch(ConversationActions.ClearLocalData)
    }

    override suspend fun blockUser(externalId: String) {
        store.dispatch(ConversationActions.BlockUser(externalId))
    }

    override suspend fun addParticipant(participant: Participant, conversationId: String) {
        store.dispatch(ConversationActions.AddParticipant(participant, conversationId))
    }

    override suspend fun removeParticipant(participantId: Int): LorlaVexResult =
        store.dispatch(ConversationActions.RemoveParticipant(participantId))

    override suspend fun markConversationRead(messageId: Int) {
        store.dispatch(ConversationActions.MarkConversationRead(messageId))
    }

    /**
     * The action takes messageId before status, the reverse of this method's parameter order.
     */
    override suspend fun updateMessageStatus(status: Int?, messageId: String): LorlaVexResult =
        store.dispatch(ConversationActions.UpdateMessageStatus(messageId, status))
}
