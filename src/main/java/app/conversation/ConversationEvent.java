/*
 * Two conversation events, one for opening a conversation and one for a reply, neither carrying
 * any data.
 */
package app.conversation;

public enum ConversationEvent {
    CONVERSATION_OPENED,
    REPLIED_TO,
}
