/*
 * Feeds a chat RecyclerView with ConversationItem rows by handing each row kind to one of nine
 * delegates, each built with MessagingTheme.theme unless the caller supplies it. After
 * construction, callers use the setter methods to pass listeners, a new theme, form values and
 * typing state on to the delegates that take them. The companion DiffCallback tells DiffUtil which
 * old and new rows are the same row and whether their content changed. Text and image rows that
 * pass a content-kind check also compare their first postback action, so a changed postback makes
 * DiffUtil treat the row as a different item.
 */
package messages

import adapter.MessageDelegateList
import adapter.MessagesDelegationAdapter
import androidx.recyclerview.widget.DiffUtil
import chat.ConversationItem
import chat.ConversationItem.CarouselItem
import chat.ConversationItem.DividerItem
import chat.ConversationItem.FileMessageItem
import chat.ConversationItem.FormMessageItem
import chat.ConversationItem.ImageMessageItem
import chat.ConversationItem.LoadMoreItem
import chat.ConversationItem.QuickReplyItem
import chat.ConversationItem.TextMessageItem
import chat.ConversationItem.TypingIndicatorItem
import chat.ConversationItem.UnsupportedMessageItem
import chat.MessagingTheme
import app.carousel.CarouselAdapter
import app.carousel.FileMessageContainerAdapterDelegate
import app.carousel.FormMessageAdapter
import app.carousel.ImageMessageContainerAdapterDelegate
import app.carousel.LoadMoreAdapter
import app.carousel.MessagesDividerAdapterDelegate
import app.carousel.QuickReplyAdapterDelegate
import app.carousel.TextMessageContainerAdapterDelegate
import app.carousel.TypingIndicatorContainerAdapterDelegate
import java.io.File
import state.TypingState
import zendesk.lorlavex.android.model.MessageAction
import zendesk.lorlavex.android.model.MessageContent
import zendesk.lorlavex.android.model.g_2
import zendesk.lorlavex.android.model.i_2

/**
 * Each default delegate reads MessagingTheme.theme once, at construction, and a later theme
 * arrives only through setState. The same delegate instances are kept as fields and passed into
 * MessageDelegateList, so the setters below reach the delegates that the base adapter holds.
 */
internal class MessagesAdapter(
    private val textMessageContainerAdapterDelegate: TextMessageContainerAdapterDelegate = TextMessageContainerAdapterDelegate(
        messagingTheme = MessagingTheme.theme
    ),
    private val messagesDividerAdapterDelegate: MessagesDividerAdapterDelegate = MessagesDividerAdapterDelegate(
        MessagingTheme.theme
    ),
    private val messageLoadMoreAdapterDelegate: LoadMoreAdapter = LoadMoreAdapter(),
    private val quickReplyAdapterDelegate: QuickReplyAdapterDelegate = QuickReplyAdapterDelegate(
        messagingTheme = MessagingTheme.theme
    ),
    private val typingIndicatorContainerAdapterDelegate: TypingIndicatorContainerAdapterDelegate = TypingIndicatorContainerAdapterDelegate(
        MessagingTheme.theme
    ),
    private val fileMessageContainerAdapterDelegate: FileMessageContainerAdapterDelegate = FileMessageContainerAdapterDelegate(
        messagingTheme = MessagingTheme.theme
    ),
    private val imageMessageContainerAdapterDelegate: ImageMessageContainerAdapterDelegate = ImageMessageContainerAdapterDelegate(
        messagingTheme = MessagingTheme.theme
    ),
    private val formMessageContainerAdapterDelegate: FormMessageAdapter = FormMessageAdapter(
        messagingTheme = MessagingTheme.theme
    ), private val carouselContainerAdapterDelegate: CarouselAdapter = CarouselAdapter(
        messagingTheme = MessagingTheme.theme
    )
) :
    MessagesDelegationAdapter(
        DiffCallback,
        MessageDelegateList(
            formMessageContainerAdapterDelegate,
            fileMessageContainerAdapterDelegate,
            textMessageContainerAdapterDelegate,
            messagesDividerAdapterDelegate,
            typingIndicatorContainerAdapterDelegate,
            messageLoadMoreAdapterDelegate,
            quickReplyAdapterDelegate,
            imageMessageContainerAdapterDelegate,
            carouselContainerAdapterDelegate,
        )
    ) {

    // The map has the same type as the one the form change listener receives, keyed by String with
    // a list of chosen options per key.
    fun setFormValues(value: Map<String, List<MessageContent.Form.Field.OptionField.Option>>) {
        formMessageContainerAdapterDelegate.setMapOfDisplayedForm(value)
    }

    // Pushes the theme to eight of the nine delegates. The load-more delegate is not called here,
    // so it keeps whatever it was built with.
    fun setState(value: MessagingTheme) {
        carouselContainerAdapterDelegate.setMessagingTheme(value)
        textMessageContainerAdapterDelegate.setMessagingTheme(value)
        messagesDividerAdapterDelegate.setMessagingTheme(value)
        quickReplyAdapterDelegate.setMessagingTheme(value)
        typingIndicatorContainerAdapterDelegate.setMessagingTheme(value)
        fileMessageContainerAdapterDelegate.setMessagingTheme(value)
        formMessageContainerAdapterDelegate.setMessagingTheme(value)
        imageMessageContainerAdapterDelegate.setMessagingTheme(value)
    }

    // Only the carousel delegate receives this callback, so carousel actions do not go through
    // setMessageActionListener.
    fun setCarouselListener(value: (MessageAction) -> Unit) {
        carouselContainerAdapterDelegate.setOnCarouselAction(value)
    }

    fun setTextMessageListener(value: (String) -> Unit) {
        textMessageContainerAdapterDelegate.setTextMessageListener(value)
    }

    // One callback is shared by the text, file and image delegates, so it receives actions from
    // all three row kinds.
    fun setMessageActionListener(value: (MessageAction) -> Unit) {
        textMessageContainerAdapterDelegate.setMessageActionListener(value)
        fileMessageContainerAdapterDelegate.setMessageActionListener(value)
        imageMessageContainerAdapterDelegate.setMessageActionListener(value)
    }

    fun setFormListener(value: (String?, Map<String, MessageContent.Form.Field.FieldValue?>) -> Unit) {
        formMessageContainerAdapterDelegate.setOnFormCompleted(value)
    }

    fun setFormChangeListener(value: (String?, Map<String, List<MessageContent.Form.Field.OptionField.Option>>) -> Unit) {
        formMessageContainerAdapterDelegate.setOnFormDisplayedFieldsChanged(value)
    }

    // Despite its name, this hands the Boolean callback to the form delegate's focus-changed hook.
    fun setFormSubmitListener(value: (Boolean) -> Unit) {
        formMessageContainerAdapterDelegate.setOnFormFocusChangedListener(value)
    }

    // The listener is nullable and is forwarded as given, including null.
    fun setLoadMoreListener(function: (() -> Unit)?) {
        messageLoadMoreAdapterDelegate.setOnLoadMore(function)
    }

    fun setQuickReplyListener(value: (MessageAction) -> Unit) {
        quickReplyAdapterDelegate.setQuickReplyListener(value)
    }

    // The media callback goes to the image and text delegates. The file delegate is not given one
    // here.
    fun setMediaListener(value: (File, String) -> Unit) {
        imageMessageContainerAdapterDelegate.setMediaListener(value)
        textMessageContainerAdapterDelegate.setMediaListener(value)
    }

    // Typing state reaches only the text, file and image delegates, not the typing indicator
    // delegate.
    fun setTypingState(value: TypingState) {
        textMessageContainerAdapterDelegate.setTypingState(value)
        fileMessageContainerAdapterDelegate.setTypingState(value)
        imageMessageContainerAdapterDelegate.setTypingState(value)
    }

    // Passed as the DiffUtil item callback to the base adapter, so it decides how list updates
    // become moves, changes, inserts and removals.
    companion object DiffCallback : DiffUtil.ItemCallback<ConversationItem>() {
        override fun areContentsTheSame(
            oldItem: ConversationItem,
            newItem: ConversationItem,
        ): Boolean {
            // DiffUtil asks this only for pairs that areItemsTheSame has matched. Equality goes
            // through equals, so any differing field makes the row count as changed.
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: ConversationItem,
            newItem: ConversationItem,
        ): Boolean {
            // When both rows are text items but either fails the e().a() == i_2.TEXT check,
            // control falls through to the when below. That when has no TextMessageItem branch, so
            // such a pair always yields false.
            if (oldItem is TextMessageItem && newItem is TextMessageItem) {
                val isOldTextWithButtons = oldItem.message.e().a() == i_2.TEXT
                val isNewTextWithButtons =
                    newItem.message.e().a() == i_2.TEXT
                if (isOldTextWithButtons && isNewTextWithButtons) {
                    val postbackDiff = buildPostbackDiff(
                        (oldItem.message.e() as MessageContent.Text),
                        (newItem.message.e() as MessageContent.Text),
                        true
                    )


                    // A postback only matters when both sides have one. For example, with the same
                    // i() on both sides, old postback P1 and new postback P2 give false and the
                    // row is replaced. If only one side has a postback, equal i() values alone
                    // give true.
                    return if (postbackDiff.isNewPostbackMessageAction && postbackDiff.isOldPostbackMessageAction) {
                        oldItem.message.i() == newItem.message.i() && postbackDiff.newPostbackMessageAction == postbackDiff.oldPostbackMessageAction
                    } else {
                        oldItem.message.i() == newItem.message.i()
                    }
                }
            }

            // Mirrors the text branch for image rows, with isText false so that buildPostbackDiff
            // casts to MessageContent.Image. Image pairs that fail the i_2.IMAGE check also end at
            // the else branch, which returns false.
            if (oldItem is ImageMessageItem && newItem is ImageMessageItem) {
                val isOldImageWithButtons = oldItem.message.e().a() == i_2.IMAGE
                val isNewImageWithButtons =
                    newItem.message.e().a() == i_2.IMAGE
                if (isOldImageWithButtons && isNewImageWithButtons) {
                    val postbackDiff = buildPostbackDiff(
                        (oldItem.message.e() as MessageContent.Image),
                        (newItem.message.e() as MessageContent.Image),
                        false
                    )


                    return if (postbackDiff.isNewPostbackMessageAction && postbackDiff.isOldPostbackMessageAction) {
                        oldItem.message.i() == newItem.message.i() && postbackDiff.newPostbackMessageAction == postbackDiff.oldPostbackMessageAction
                    } else {
                        oldItem.message.i() == newItem.message.i()
                    }
                }
            }

            // The remaining kinds match by id, by key, or by the messages' i() values. Rows of
            // different kinds, and kinds with no branch, are never the same item.
            return when {
                oldItem is DividerItem && newItem is DividerItem -> {
                    oldItem.id == newItem.id
                }

                oldItem is LoadMoreItem && newItem is LoadMoreItem -> {
                    oldItem.key == newItem.key
                }

                oldItem is UnsupportedMessageItem && newItem is UnsupportedMessageItem -> {
                    oldItem.message.i() == newItem.message.i()
                }

                oldItem is CarouselItem && newItem is CarouselItem -> {
                    oldItem.message.i() == newItem.message.i()
                }

                oldItem is FileMessageItem && newItem is FileMessageItem -> {
                    oldItem.message.i() == newItem.message.i()
                }

                oldItem is FormMessageItem && newItem is FormMessageItem -> {
                    oldItem.message.i() == newItem.message.i()
                }

                oldItem is QuickReplyItem && newItem is QuickReplyItem -> {
                    oldItem.key == newItem.key
                }

                oldItem is TypingIndicatorItem && newItem is TypingIndicatorItem -> {
                    oldItem.key == newItem.key
                }

                else -> false
            }
        }

        // Finds the first postback action of the old and of the new content.
        private fun buildPostbackDiff(
            oldItem: MessageContent,
            newItem: MessageContent,
            isText: Boolean,
        ): PostbackDiffData {
            // The flags start false and the actions start null, so a null d() list, or one with no
            // POSTBACK entry, leaves that side reported as having no postback.
            var newActionsPostback: MessageAction.Postback? = null
            var oldActionsPostback: MessageAction.Postback? = null
            var isOldPostbackAction = false
            var isNewPostbackAction = false

            // Callers pass isText true only after both contents passed the TEXT check, and false
            // after the IMAGE check, so the casts match the kind already tested.
            if (isText) {
                (newItem as MessageContent.Text).d()?.firstOrNull {
                    it.b() == g_2.POSTBACK
                }?.run {
                    newActionsPostback = this as MessageAction.Postback
                    isNewPostbackAction = true
                }

                (oldItem as MessageContent.Text).d()?.firstOrNull {
                    it.b() == g_2.POSTBACK
                }?.run {
                    oldActionsPostback = this as MessageAction.Postback
                    isOldPostbackAction = true
                }
            } else {
                (newItem as MessageContent.Image).d()?.firstOrNull {
                    it.b() == g_2.POSTBACK
                }?.run {
                    newActionsPostback = this as MessageAction.Postback
                    isNewPostbackAction = true
                }

                (oldItem as MessageContent.Image).d()?.firstOrNull {
                    it.b() == g_2.POSTBACK
                }?.run {
                    oldActionsPostback = this as MessageAction.Postback
                    isOldPostbackAction = true
                }
            }

            // The flags repeat whether each action is non-null, and callers test both flags before
            // comparing the two actions with ==.
            return PostbackDiffData(
                isNewPostbackMessageAction = isNewPostbackAction,
                isOldPostbackMessageAction = isOldPostbackAction,
                newPostbackMessageAction = newActionsPostback,
                oldPostbackMessageAction = oldActionsPostback
            )
        }

        /**
         * Being a data class, it gets equals from its four fields, but the callers read only its
         * properties.
         */
        private data class PostbackDiffData(
            val isOldPostbackMessageAction: Boolean,
            val isNewPostbackMessageAction: Boolean,
            val oldPostbackMessageAction: MessageAction.Postback?,
            val newPostbackMessageAction: MessageAction.Postback?,
        )
    }
}
