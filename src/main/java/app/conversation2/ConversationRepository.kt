/*
 * Coordinates conversation and user data across three stores: an in-memory store holding the
 * current user and live conversation state, a local source for persisted records, device ID and
 * locale, and a remote source for network calls. Most remote operations read the current user from
 * memory and gather device ID and locale locally. They then call the remote source and pass the
 * result through syncConversation or syncUser. Those sync steps write to memory first and then
 * persist copies that keep only MessageStatus.Sent messages, so other messages exist only in
 * memory. validateAndSendMessage only adds a pending entry in memory, while sendMessageWithRetry
 * does the network send and replaces that entry, found by the message's i(), with the server
 * result or a failed copy.
 */
package app.conversation2

import connectivity.ConnectivityObserver
import exception.ConversationAccessDeniedException
import exception.ConversationNotActiveException
import exception.ConversationNotFoundException
import exception.EmptyMessageException
import exception.ProactiveMessageNotFoundException
import exception.UserNotAuthorizedException
import exception.UserNotLoggedInException
import mapper.UserMapper
import model.ActivityAction
import model.ActivityEvent
import model.ConversationConfig
import model.ConversationScope
import model.ProactiveRequest
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withTimeout
import zendesk.lorlavex.android.model.Conversation
import zendesk.lorlavex.android.model.Message
import zendesk.lorlavex.android.model.MessageContent
import zendesk.lorlavex.android.model.MessageList
import zendesk.lorlavex.android.model.MessageStatus
import zendesk.lorlavex.android.model.ProactiveMessage
import zendesk.lorlavex.android.model.User
import zendesk.lorlavex.android.model.a_2
import zendesk.lorlavex.android.model.c_2

/**
 * Holds no mutable state of its own; every read of the current user goes to the in-memory store,
 * so each call sees whatever user the store holds at that moment.
 */
class ConversationRepository(
    private val userActionProcessorInMemoryDataSource: ConversationStore,
    private val userActionProcessorLocalDataSource: ConversationLocalDataSource,
    private val userActionProcessorRemoteDataSource: ConversationRemoteDataSource,
    private val config: ConversationConfig,
    private val connectivityObserver: ConnectivityObserver,
) {

    /**
     * The in-memory user is replaced first, then the same user is persisted, so memory and disk
     * agree once this returns.
     */
    private suspend fun syncUser(user: User) {
        userActionProcessorInMemoryDataSource.setUser(user)
        saveUserConversations(user)
    }

    // Only messages with a sent status are persisted locally.
    private suspend fun saveSentMessages(conversation: Conversation) {
        // The copy leaves the caller's conversation untouched; with three entries of which two
        // have status Sent, only those two are stored.
        userActionProcessorLocalDataSource.storeConversation(
            conversation.copy(messages = conversation.k().filter { it.n() is MessageStatus.Sent })
        )
    }

    /**
     * Applies the same Sent-only filter as saveSentMessages, but to every entry of d() before
     * storing the whole user.
     */
    private suspend fun saveUserConversations(user: User) {
        val sentConversations = user
            .d()
            .map { conversation ->
                conversation.copy(
                    messages = conversation.k().filter {
                        it.n() is MessageStatus.Sent
                    }
                )
            }
        // The in-memory user is not changed; only the stored copy loses messages that are not
        // Sent.
        userActionProcessorLocalDataSource.storeUser(user.copy(conversations = sentConversations))
    }

    private suspend fun sendMessage(
        message: Message,
        conversationId: String,
    ): Message {
        // Sender, user key, device ID and locale are gathered before the remote call is chosen by
        // content type.
        val sender = UserMapper.toId(getCurrentUser())
        val sentAt = message.f()
        val id = message.i()
        val content = message.e()

        val userId = getCurrentUser().i()
        val deviceId = userActionProcessorLocalDataSource.getDeviceId()
        val locale = userActionProcessorLocalDataSource.getLocale()

        // File uploads use a separate remote call that also receives the content itself; every
        // other content type goes through sendMessage.
        if (content is MessageContent.FileUpload) {
            return userActionProcessorRemoteDataSource.sendFileMessage(sender, conversationId, userId, sentAt, id, deviceId, locale, content, message)
        } else {
            return userActionProcessorRemoteDataSource.sendMessage(sender, conversationId, sentAt, id, message, userId, deviceId, locale)
        }
    }

    private suspend fun handleActivity(activity: ActivityEvent): Conversation {
        // A missing role cannot be routed to either branch, so it fails with
        // IllegalArgumentException before anything is changed.
        val role = activity.role ?: throw IllegalArgumentException("Unable to process conversation read activity the activity role is null")
        var conversation: Conversation = when (role) {
            // For the user role the participant's read time is set; for the business role the
            // conversation's timestamp is updated instead.
            c_2.USER -> {
                userActionProcessorInMemoryDataSource.updateParticipantReadTime(
                    activity.conversationId,
                    activity.participantId,
                    activity.time,
                )
            }

            c_2.BUSINESS -> {
                userActionProcessorInMemoryDataSource.updateTimestamp(activity.conversationId, activity.time)
            }
        }
        // Both the user record and the updated conversation are persisted after the in-memory
        // update, so disk reflects the new time.
        saveUserConversations(getCurrentUser())
        saveSentMessages(conversation)
        return conversation
    }

    suspend fun refreshConversation(conversationId: String): Conversation {
        // Both attempts run inside one withTimeout, so they share a single 60-second budget: if
        // the first attempt fails with UnknownHostException after 45 s, the retry has 15 s left
        // before a TimeoutCancellationException. Any other exception is not retried.
        val conversation = withTimeout(TIMEOUT_MILLIS) {
            try {
                // Suspends until the observer reports a connection before touching the network.
                connectivityObserver.awaitConnection()
                val userId = UserMapper.toId(getCurrentUser())
                userActionProcessorRemoteDataSource.fetchConversation(
                    userId, conversationId, getCurrentUser().i()
                )
            } catch (ex: UnknownHostException) {
                // Tries once more after the connection is back.
                connectivityObserver.awaitConnection()
                val userId = UserMapper.toId(getCurrentUser())
                userActionProcessorRemoteDataSource.fetchConversation(
                    userId, conversationId, getCurrentUser().i()
                )
            }
        }
        // Returns the in-memory store's saved result, not the raw remote conversation.
        return syncConversation(conversation)
    }

    /**
     * Throws ProactiveMessageNotFoundException when the local source has no message for the id.
     */
    suspend fun getProactiveMessageOrThrow(id: Int): ProactiveMessage =
        userActionProcessorLocalDataSource.getProactiveMessage(id) ?: throw ProactiveMessageNotFoundException()

    suspend fun saveProactiveMessage(message: ProactiveMessage) {
        userActionProcessorLocalDataSource.saveProactiveMessage(message)
    }

    suspend fun saveUserRecord(request: ProactiveRequest) {
        userActionProcessorLocalDataSource.saveUserRecord(request)
    }

    suspend fun clearProactiveMessage(conversationId: String) {
        userActionProcessorLocalDataSource.clearProactiveMessage(conversationId)
    }

    /**
     * Sends the current user's c() value to the remote source, then stores the returned user in
     * memory and on disk through syncUser.
     */
    suspend fun refreshUser(): User {
        val userId = UserMapper.toId(getCurrentUser())
        val settings = getCurrentUser().c()
        return userActionProcessorRemoteDataSource.updateUserSettings(userId, settings).also { syncUser(it) }
    }

    /**
     * Reads the persisted user directly, bypassing the in-memory store; returns null when none is
     * stored.
     */
    suspend fun getLocalUser(): User? = userActionProcessorLocalDataSource.getUser()

    suspend fun deleteConversation(id: String) {
        // Only the local copy is removed; the in-memory store and remote side are not touched
        // here.
        userActionProcessorLocalDataSource.deleteConversation(id)
    }

    /**
     * Remote only: memory and disk keep the old state until a later sync brings the new name back.
     */
    suspend fun updateConversationName(conversationId: String, name: String) {
        val userId = UserMapper.toId(getCurrentUser())
        val keyId = getCurrentUser().i()
        val deviceId = userActionProcessorLocalDataSource.getDeviceId()
        val locale = userActionProcessorLocalDataSource.getLocale()
        userActionProcessorRemoteDataSource.renameConversation(userId, conversationId, keyId, deviceId, locale, name)
    }

    /**
     * Sends activityAction.type to the remote source; no local state is changed.
     */
    suspend fun updateConversationStatus(activityAction: ActivityAction, conversationId: String) {
        val userId = UserMapper.toId(getCurrentUser())
        val keyId = getCurrentUser().i()
        val deviceId = userActionProcessorLocalDataSource.getDeviceId()
        val locale = userActionProcessorLocalDataSource.getLocale()
        userActionProcessorRemoteDataSource.updateStatus(
            userId,
            conversationId,
            keyId,
            deviceId,
            locale,
            activityAction.type,
        )
    }

    suspend fun updateConversationMetadata(conversationId: String, metadata: Map<String, Any>) {
        val deviceId = userActionProcessorLocalDataSource.getDeviceId()
        val locale = userActionProcessorLocalDataSource.getLocale()
        val userId = UserMapper.toId(getCurrentUser())
        val keyId = getCurrentUser().i()
        // The remote source returns the updated conversation, which is then synced into memory and
        // disk.
        val conversation = userActionProcessorRemoteDataSource.updateConversationMetadata(
            deviceId, locale, userId, conversationId, metadata, keyId
        )
        syncConversation(conversation)
    }

    suspend fun startConversationWithAttributes(
        proactiveMessageId: Int?,
        customMetadata: Map<String, Any>?,
    ): Conversation {
        val user = getCurrentUser()
        // The checks apply only when the user already has at least one entry in d(); with none,
        // creation proceeds unchecked. Login is checked before permission, so a logged-out user
        // lacking permission gets UserNotLoggedInException, not ConversationAccessDeniedException.
        if (user.d().isNotEmpty()) {
            val permission = config.permissions.canStart
            if (!config.session.isLoggedIn) {
                throw UserNotLoggedInException()
            }
            if (!permission) {
                throw ConversationAccessDeniedException()
            }
        }

        // A null id or a missing local message yields null, and the conversation is created
        // without proactive text.
        val proactiveMessage = resolveProactiveText(proactiveMessageId)
        val conversation = createConversation(
            ConversationScope.PERSONAL,
            proactiveMessage,
            customMetadata
        )
        return syncConversation(conversation)
    }

    suspend fun sendMessageToConversation(conversationId: String, message: Message): Conversation {
        // The lookup only requires the conversation to exist in memory or on disk, loading it into
        // memory if needed; the message is then added in memory, and the Sent-only filter keeps an
        // unsent message off disk.
        getOrFetchConversation(conversationId) ?: throw ConversationNotFoundException()
        val conversation = userActionProcessorInMemoryDataSource.sendMessage(conversationId, message)
        saveUserConversations(getCurrentUser())
        saveSentMessages(conversation)
        return conversation
    }

    suspend fun refreshUserConversation(conversationId: String) {
        val userId = UserMapper.toId(getCurrentUser())
        // Remote only; nothing returned here is stored.
        userActionProcessorRemoteDataSource.syncUserConversation(userId, conversationId)
    }

    suspend fun loadPendingActions(): Boolean {
        // Reads the in-memory flag written by setOnlineStatus; ensureUserInConversation uses it as
        // its authorization check.
        return userActionProcessorInMemoryDataSource.getTyping()
    }

    private suspend fun syncConversation(conversation: Conversation): Conversation {
        // Memory is written first and its return value is what callers get, while the disk write
        // uses the conversation passed in.
        val saved = userActionProcessorInMemoryDataSource.saveConversation(conversation)
        saveUserConversations(getCurrentUser())
        saveSentMessages(conversation)
        return saved
    }

    /**
     * With no arguments this creates a PERSONAL conversation with no proactive text and no
     * metadata.
     */
    private suspend fun createConversation(
        scope: ConversationScope = ConversationScope.PERSONAL,
        activeProactiveMessage: String? = null,
        metadata: Map<String, Any>? = null,
    ): Conversation {
        // Reads the user straight from the in-memory store, the same source getCurrentUser uses.
        val userId = UserMapper.toId(userActionProcessorInMemoryDataSource.getUser())
        val deviceId = userActionProcessorLocalDataSource.getDeviceId()
        val locale = userActionProcessorLocalDataSource.getLocale()
        val key = userActionProcessorInMemoryDataSource.getUser().i()
        return userActionProcessorRemoteDataSource.createConversation(
            userId,
            scope,
            activeProactiveMessage,
            metadata,
            deviceId,
            locale,
            key,
        )
    }

    suspend fun clearActionsFor(id: Int) {
        userActionProcessorLocalDataSource.clearActionsFor(id)
    }

    /**
     * Unlike refreshConversation, there is no connectivity wait, retry or timeout here; network
     * errors reach the caller directly.
     */
    suspend fun fetchUserProfile(conversationId: String): Conversation {
        val userId = UserMapper.toId(getCurrentUser())
        val key = getCurrentUser().i()
        val conversation = userActionProcessorRemoteDataSource.fetchConversation(userId, conversationId, key)
        return syncConversation(conversation)
    }

    /**
     * Returns whatever updateAttributes returns; nothing is stored locally.
     */
    suspend fun updateUserAttributes(typeId: Int) = run {
        val userId = UserMapper.toId(getCurrentUser())
        val key = getCurrentUser().i()
        userActionProcessorRemoteDataSource.updateAttributes(userId, key, typeId)
    }

    /**
     * Only the user ID and device ID accompany the conversation ID; no locale or key is sent.
     */
    suspend fun syncConversationIds(conversationId: String) {
        val userId = UserMapper.toId(getCurrentUser())
        val deviceId = userActionProcessorLocalDataSource.getDeviceId()
        userActionProcessorRemoteDataSource.syncConversationIds(userId, deviceId, conversationId)
    }

    suspend fun validateAndSendMessage(conversationId: String, message: Message): Message {
        // Only Text content is checked: "   " throws EmptyMessageException, while a FileUpload is
        // never rejected here.
        if (message.e() is MessageContent.Text && (message.e() as MessageContent.Text).e()
                .isBlank()
        ) {
            throw EmptyMessageException()
        }
        getOrFetchConversation(conversationId) ?: throw ConversationNotFoundException()

        // The pending entry lives only in memory; nothing is sent or persisted until
        // sendMessageWithRetry runs.
        val saved = userActionProcessorInMemoryDataSource.createPendingMessage(conversationId, message)

        return saved
    }

    suspend fun sendMessageWithRetry(
        message: Message,
        conversationId: String,
    ): Message {

        getOrFetchConversation(conversationId) ?: throw ConversationNotFoundException()
        try {
            // The send gets one attempt bounded by the 60-second timeout.
            val sentMessage = withTimeout(TIMEOUT_MILLIS) {
                sendMessage(message, conversationId)
            }

            // The in-memory entry is located by the original message's i(), not by any id on the
            // server's copy.
            val conversation =
                userActionProcessorInMemoryDataSource.replaceMessage(conversationId, sentMessage, message.i())
            // The conversation and then the user are persisted, both with the Sent-only filter.
            saveSentMessages(conversation)
            saveUserConversations(getCurrentUser())
            return sentMessage
        } catch (ex: Throwable) {
            // The message is stored as failed before the error is passed on.
            val failedMsg = message.copy(status = MessageStatus.b.a(ex))
            // Any Throwable from the try lands here, including a timeout or a failure in the save
            // steps after a successful send, so the entry is replaced by the failed copy in each
            // of those cases.
            userActionProcessorInMemoryDataSource.replaceMessage(conversationId, failedMsg, message.i())
            throw ex
        }
    }

    suspend fun setOnlineStatus(value: Boolean) {
        // Writes the same in-memory flag that loadPendingActions reads.
        userActionProcessorInMemoryDataSource.setTyping(value)
    }

    suspend fun getOrFetchConversation(id: String?): Conversation? {
        // Lookup order is memory, then disk; the remote source is never asked, and a null id or a
        // miss in both returns null.
        if (id == null) return null

        val inMemoryConversation = userActionProcessorInMemoryDataSource.getConversation(id)
        if (inMemoryConversation != null) return inMemoryConversation

        val storedConversation = userActionProcessorLocalDataSource.getConversation(id)
        if (storedConversation != null) {
            // A disk hit is copied into memory so later lookups return at the first check.
            userActionProcessorInMemoryDataSource.saveConversation(storedConversation)
        }
        return storedConversation
    }

    /**
     * Requires the conversation to be known locally and g() to be true, else
     * ConversationNotFoundException or ConversationNotActiveException. Fetched messages are merged
     * into memory with a null b() treated as false, and the returned MessageList is the raw remote
     * result rather than the merged conversation.
     */
    suspend fun sendConversationMessage(conversationId: String, timestamp: Double): MessageList {
        val conversation = getOrFetchConversation(conversationId)
            ?: throw ConversationNotFoundException()

        if (!conversation.g()) {
            throw ConversationNotActiveException()
        }

        val userId = UserMapper.toId(getCurrentUser())
        val messageList = userActionProcessorRemoteDataSource.fetchMessages(userId, conversationId, timestamp)
        val messages = userActionProcessorInMemoryDataSource.addMessages(
            conversationId,
            messageList.c(),
            messageList.b() ?: false
        )

        saveUserConversations(getCurrentUser())
        saveSentMessages(messages)

        return messageList
    }

    suspend fun processActivity(activity: ActivityEvent): Conversation? {
        // The lookup runs first even for CONVERSATION_READ, so a conversation found only on disk
        // is loaded into memory before handleActivity updates it; other actions just return the
        // lookup result, which may be null.
        var conversation = getOrFetchConversation(activity.conversationId)
        if (activity.action == ActivityAction.CONVERSATION_READ) {
            conversation = handleActivity(activity)
        }
        return conversation
    }

    /**
     * Resolves the proactive text locally, sends it with message to the remote source, then syncs
     * the returned conversation.
     */
    suspend fun updateProactiveMessage(proactiveMessageId: Int?, message: String): Conversation {
        val userId = UserMapper.toId(getCurrentUser())
        val proactiveMessage = resolveProactiveText(proactiveMessageId)
        val keyId = getCurrentUser().i()
        val deviceId = userActionProcessorLocalDataSource.getDeviceId()
        val locale = userActionProcessorLocalDataSource.getLocale()
        val conversation = userActionProcessorRemoteDataSource.updateProactiveMessage(
            userId, message, proactiveMessage, keyId, deviceId, locale
        )
        return syncConversation(conversation)
    }

    suspend fun clearAllActions() {
        userActionProcessorLocalDataSource.clearAllActions()
    }

    suspend fun getCurrentUser(): User = userActionProcessorInMemoryDataSource.getUser()

    suspend fun syncUserDisplayName() {
        val displayName = getCurrentUser().c()
        // Runs only when c() is an a_2.a_3; any other value makes this a no-op.
        if (displayName is a_2.a_3) {
            val name = displayName.a()
            val keyId = getCurrentUser().i()
            val deviceId = userActionProcessorLocalDataSource.getDeviceId()
            val locale = userActionProcessorLocalDataSource.getLocale()
            userActionProcessorRemoteDataSource.updateDisplayName(name, keyId, deviceId, locale)
        }
    }

    /**
     * A null id gives null, a missing stored message gives null, otherwise the stored message's
     * e() is returned.
     */
    private suspend fun resolveProactiveText(proactiveMessageId: Int?) =
        proactiveMessageId?.let { userActionProcessorLocalDataSource.getProactiveMessage(it)?.e() }

    suspend fun ensureUserInConversation(conversationId: String): User {
        val user = getCurrentUser()
        // The flag check applies only when j() equals conversationId; for any other conversation
        // no check is made.
        if (user.j() == conversationId) {
            if (!loadPendingActions()) {
                throw UserNotAuthorizedException()
            }
        }

        val deviceId = userActionProcessorLocalDataSource.getDeviceId()
        val locale = userActionProcessorLocalDataSource.getLocale()
        // The user ID comes from the persisted user, not memory, and is null when none is stored.
        val userId = userActionProcessorLocalDataSource.getStoredUser()?.i()
        val displayName = getCurrentUser().m()
        return userActionProcessorRemoteDataSource.updateUserProfile(
            conversationId, deviceId, userId, locale, displayName
        )
            .also {
                // The returned user is synced, then the flag is reset to false, so a second call
                // with the same matching conversationId throws unless the flag is set again.
                syncUser(it)
                setOnlineStatus(false)
            }
    }

    companion object {
        /**
         * One minute converts to 60,000 ms, the budget used by refreshConversation and
         * sendMessageWithRetry.
         */
        private val TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(1)
    }
}
