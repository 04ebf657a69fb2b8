/*
 * An immutable snapshot of what the message log shows. Every field has a default, so
 * MessageLogState() is a valid empty state, and changes are made through copy.
 */
package messaging.ui

import chat.MessagingTheme
import form.MessageSource

data class MessageLogState(
  val messageLogEntryList: List<MessageLogEntry> = listOf(),
  val shouldScrollToBottom: Boolean = false,
  val mapOfDisplayedFields: Map<MessageSource, String> = mutableMapOf(),
  val shouldAnnounceMessage: Boolean = false,
  val shouldSeeLatestViewVisible: Boolean = false,
  val showPostbackErrorBanner: Boolean = false,
  val postbackErrorText: String = "",
  val messagingTheme: MessagingTheme = MessagingTheme.createDefault()
)
