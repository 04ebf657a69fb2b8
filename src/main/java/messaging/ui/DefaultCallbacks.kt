/*
 * Holds shared no-op lambdas, one for each callback shape, that MessagingRendering.Builder uses as
 * defaults. Because of them every callback field is non-null, and calling a callback that was
 * never set does nothing.
 */
package messaging.ui

import app.support.carousel.ItemAction
import chat.ConversationItem
import form.MessageSource
import zendesk.lorlavex.android.model.Message
import zendesk.lorlavex.android.model.MessageAction

abstract class DefaultCallbacks {

  companion object {
    /**
     * Each value is a single shared instance, so every builder that keeps a default holds the same
     * lambda object.
     */
    val defaultVoidHandler: () -> Unit = {}
    val defaultBooleanHandler: (Boolean) -> Unit = {}
    val defaultStringHandler: (String) -> Unit = {}
    val defaultEventHandler: (ItemAction) -> Unit = { _ -> }
    val defaultListHandler: (List<Message>, ConversationItem.OpenFilterEvent) -> Unit = { _, _ -> }
    val defaultStringPairHandler: (String, String) -> Unit = { _, _ -> }
    val defaultReplyHandler: (MessageAction.Reply) -> Unit = { _ -> }
    val defaultMessageHandler: (Message) -> Unit = { _ -> }
    val defaultMessageStringHandler: (MessageSource, String) -> Unit = { _, _ -> }
  }
}
