/*
 * Builds themed ConversationEntry list rows from Conversation and Message data. Each row gets a
 * time, a formatted timestamp, an author name and avatar, a one-line preview text and theme
 * colors. toConversationItem creates a row from a whole conversation, applyMessage updates an
 * existing row with one new message, and withTheme refreshes only the colors and the time text.
 * When the chosen message is not the user's own, the author details come from that message and are
 * saved per conversation id in local storage. Rows built from the user's own messages can then
 * reuse those saved details, and settings defaults fill in anything still missing.
 */
package renlera

import android.content.Context
import app.resids.ResIdsZeta
import chat.MessagingTheme
import messaging.persistence.ConversationsListLocalStorageIO
import messaging.settings.MessagingSettings
import zendesk.lorlavex.android.model.Conversation
import zendesk.lorlavex.android.model.Message
import zendesk.lorlavex.android.model.MessageAction
import zendesk.lorlavex.android.model.MessageContent
import zendesk.lorlavex.android.model.Participant
import zendesk.lorlavex.android.model.i_2
import zendesk.core.ui.android.internal.model.ConversationEntry
import zendesk.messaging.android.internal.conversationslistscreen.conversation.cache.ConversationsListUIPersistenceItem
import java.time.LocalDateTime

/**
 * Keeps no mutable state of its own; the only shared state is the per-conversation author cache
 * behind conversationsListLocalStorageIO, which both resolve paths read or write.
 */
internal class ConversationEntryMapper(
    private val context: Context,
    private val logTimestampFormatter: TimestampFormatter,
    private val messagingSettings: MessagingSettings,
    private val conversationsListLocalStorageIO: ConversationsListLocalStorageIO,
) {

    suspend fun toConversationItem(
        conversation: Conversation,
        messagingTheme: MessagingTheme,
    ): ConversationEntry.ConversationItem {
        val id = conversation.i()
        val participant = conversation.m()
        // Keeps only the messages for which p(m()) is false, ordered by o() ascending, so the last
        // element is the newest of them.
        val nonActivityMessages = sortedMessages(conversation)
        // True when no such message remains, which includes a conversation with no messages at
        // all; author details then come from the cache instead of from a message.
        val isMyself = nonActivityMessages.isNullOrEmpty()
        val latestMessage = pickLatestMessage(nonActivityMessages, isMyself, conversation)
        val backgroundColor = messagingTheme.backgroundColor()
        val textColor = messagingTheme.textColor()
        // Newest of all messages, with no filter applied; it alone drives the shown time and
        // preview text, while the author may come from a different, filtered message.
        val newestMessage = latestMessage(conversation)
        val time = newestMessage?.l()
        // A null newest message counts as not the user's, so no own-message wrapper is added to
        // the preview.
        val isUser = newestMessage?.p(participant) == true

        val (avatar, name) = resolveAuthorNames(isMyself, id, latestMessage)

        val text = previewText(newestMessage, isUser)

        // A conversation without messages gets the current time as its time and an empty formatted
        // time.
        return ConversationEntry.ConversationItem(
            id,
            orNow(time),
            formatTimestamp(time),
            name,
            avatar,
            text,
            participantId(conversation),
            backgroundColor,
            textColor,
            textColor,
            textColor,
        )
    }

    fun loadMoreItem(
        loadMoreStatus: ConversationEntry.d_2,
        messagingTheme: MessagingTheme,
    ): ConversationEntry = ConversationEntry.c_2(
        ConversationEntry.c.a(),
        messagingTheme.textColor(),
        messagingTheme.dividerColor(),
        loadMoreStatus,
        context.getString(ResIdsZeta.zma_conversations_list_load_more_text),
    )

    /**
     * The entry must be a ConversationItem or the cast throws ClassCastException; the formatted
     * time is rebuilt against the current clock, and a null b() time becomes now.
     */
    fun withTheme(
        conversationEntry: ConversationEntry,
        messagingTheme: MessagingTheme,
    ): ConversationEntry = conversationEntry.run {
        val backgroundColor = messagingTheme.backgroundColor()
        val textColor = messagingTheme.textColor()
        val time = b()
        (this as ConversationEntry.ConversationItem).copy(
            time = orNow(time),
            formattedTime = formatTimestamp(time),
            backgroundColor = backgroundColor,
            textColor = textColor,
            timestampColor = textColor,
            avatarColor = textColor,
        )
    }

    /**
     * Updates a row for one new message: the author is resolved from this message using isUser,
     * and unreadCount rises by one only when isMyself is true, for example from 3 to 4.
     */
    suspend fun applyMessage(
        conversationEntry: ConversationEntry,
        message: Message,
        participant: Participant?,
        isMyself: Boolean,
        unreadCount: Int,
        messagingTheme: MessagingTheme,
    ): ConversationEntry.ConversationItem {
        val backgroundColor = messagingTheme.backgroundColor()
        val textColor = messagingTheme.textColor()
        val isUser = message.p(participant)
        val text = previewText(message, isUser)
        val time = message.l()
        val (avatarUrl, author) = resolveAuthorNames(isUser, conversationEntry.c(), message)


        return (conversationEntry as ConversationEntry.ConversationItem).copy(
            time = orNow(time),
            formattedTime = formatTimestamp(time),
            name = author,
            avatarUrl = avatarUrl,
            text = text,
            unreadCount = if (isMyself) unreadCount + 1 else unreadCount,
            backgroundColor = backgroundColor,
            textColor = textColor,
            timestampColor = textColor,
            avatarColor = textColor,
        )
    }

    // Returns the avatar URL and the name shown for the conversation, caching the author of others' messages
    private suspend fun resolveAuthorNames(
        isMyself: Boolean,
        conversationId: String,
        latestMessage: Message?
    ): Pair<String, String> {

        // A message with an empty name but a non-empty avatar URL is still cached, and the shown
        // name then falls back to defaultName().
        return if (!isMyself) {
            //the last message is not ours

            val userName =
                latestMessage?.c()?.d().orEmpty()
            val userAvatarUrl = latestMessage?.c()?.c().orEmpty()
            if (userName.isNotEmpty() || userAvatarUrl.isNotEmpty()) {
                conversationsListLocalStorageIO.save(
                    ConversationsListUIPersistenceItem(
                        conversationId,
                        userName,
                        userAvatarUrl
                    )
                )
            }


            Pair(
                userAvatarUrl.ifEmpty { messagingSettings.defaultAvatarUrl() },
                userName.ifEmpty { messagingSettings.defaultName() }
            )
        } else {
            //last message is ours
            val conversationCache = conversationsListLocalStorageIO.load(conversationId)
            // If there is no cached entry, or the cached fields are empty, both values fall back
            // to the settings defaults.
            Pair(
                conversationCache?.a().orEmpty()
                    .ifEmpty { messagingSettings.defaultAvatarUrl() },
                conversationCache?.c().orEmpty()
                    .ifEmpty { messagingSettings.defaultName() }
            )

        }
    }

    //Helper
    private fun formatTimestamp(time: LocalDateTime?): String =
        if (time != null) logTimestampFormatter.formatLogTimestamp(time, LocalDateTime.now()) else ""

    /**
     * Rows always carry a concrete time: a missing message time becomes the moment of mapping,
     * while formatTimestamp returns an empty string for it.
     */
    private fun orNow(time: LocalDateTime?): LocalDateTime = time ?: LocalDateTime.now()

    //Latest Message
    private fun latestMessage(conversation: Conversation) =
        conversation.k().maxByOrNull { it.o() }

    /**
     * last() runs only when isMyself is false, which means the list is not empty, so it cannot
     * throw; otherwise the newest of all messages is used, and that may be null.
     */
    private fun pickLatestMessage(
        nonActivityMessages: List<Message>,
        isMyself: Boolean,
        conversation: Conversation
    ): Message? =
        if (isMyself) latestMessage(conversation) else nonActivityMessages.last()

    //Message Helpers fun
    private fun sortedMessages(conversation: Conversation) =
        conversation.k()
            .filterNot { it.p(conversation.m()) }
            .sortedWith(
                comparator = MessageTimestampComparator(),
            )

    /**
     * compareValues treats a null o() as smaller than any non-null value, so such messages sort
     * first and are never picked by last() unless all are null.
     */
    private class MessageTimestampComparator : Comparator<Message> {
        override fun compare(message1: Message?, message2: Message?): Int =
            compareValues(message1?.o(), message2?.o())
    }

    /**
     * isMyself adds the own-message wrapper around the preview; a null message yields the plain
     * unknown-type text without it.
     */
    private fun previewText(message: Message?, isMyself: Boolean) =
        if (message == null) {
            resourceText(ResIdsZeta.zma_unknown_message_type_text, false)
        } else when (
            message.e().a()
        ) {
            // Shows the text itself; if it is empty, shows the action labels joined with a comma
            // and space, so two replies labelled Yes and No give "Yes, No", and a null action list
            // gives an empty string.
            i_2.TEXT -> (message.e() as MessageContent.Text)
                .run {
                    e().ifEmpty { d()?.joinToString { action -> actionText(action) } ?: "" }
                        .let { decorateOwnText(text = it, isMyself = isMyself) }
                }
            i_2.FILE -> resourceText(ResIdsZeta.zma_file_message_text, isMyself)
            i_2.CAROUSEL -> resourceText(ResIdsZeta.zma_carousel_message_text, isMyself)
            i_2.FORM -> resourceText(ResIdsZeta.zma_form_message_text, isMyself)
            i_2.IMAGE -> resourceText(ResIdsZeta.zma_image_message_text, isMyself)
            else -> resourceText(ResIdsZeta.zma_unknown_message_type_text, isMyself)
        }


    /**
     * Wraps the text in the own-message format string only for the user's messages.
     */
    private fun decorateOwnText(text: String, isMyself: Boolean) =
        if (isMyself) context.getString(ResIdsZeta.zma_conversations_list_user_own_message, text) else text

    /**
     * isAsset does the same job as isMyself in decorateOwnText, but wraps a localized label
     * instead of message text.
     */
    private fun resourceText(id: Int, isAsset: Boolean) = if (isAsset) {
        context.getString(ResIdsZeta.zma_conversations_list_user_own_message, context.getString(id))
    } else {
        context.getString(id)
    }

    /**
     * Each listed action type gives one label; any other subtype gives an empty string, which
     * leaves an empty item in the joined preview.
     */
    private fun actionText(action: MessageAction) = when (action) {
        is MessageAction.Reply -> action.f()
        is MessageAction.Buy -> action.g()
        is MessageAction.Link -> action.e()
        is MessageAction.Postback -> action.g()
        is MessageAction.LocationRequest -> action.d()
        is MessageAction.WebView -> action.f()
        else -> ""
    }

    /**
     * Falls back to 0 when m() is null or its e() is null.
     */
    private fun participantId(conversation: Conversation): Int =
        conversation.m()?.e() ?: 0

    private companion object
}
