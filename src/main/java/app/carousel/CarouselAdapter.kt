/*
 * Displays carousel messages in a conversation list as a delegate that claims only CarouselItem
 * entries. onCreateViewHolder inflates the container layout and hands the holder the adapter's
 * current theme. onBindViewHolder passes the adapter's current action callback to bindItem, which
 * sets avatar visibility, renders the label, rebuilds the carousel, renders the receipt and
 * adjusts for group position, in that order. The carousel is rebuilt from the message content on
 * every bind: each entry becomes a list item whose actions are mapped by MessageAction subtype.
 */
package app.carousel

import adapter.BaseItemAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvetor.dmarketmobile.R
import app.support.carousel.CarouselLayoutParams
import app.support.carousel.CarouselListItem
import app.support.carousel.CarouselView
import app.support.carousel.ItemAction
import avatar.AvatarShape
import avatar.AvatarState
import chat.ConversationItem
import chat.ConversationItem.CarouselItem
import chat.MessagingTheme
import chat.WidthMode
import grouping.GroupPosition
import messaging.ui.DefaultCallbacks
import resources2.R as UiR
import zendesk.lorlavex.android.model.MessageAction
import zendesk.lorlavex.android.model.MessageContent
import zendesk.lorlavex.android.model.MessageStatus
import zendesk.ui.android.conversation.avatar.AvatarImageView
import zendesk.ui.android.conversation.receipt.MessageReceiptView

class CarouselAdapter(
    private var onCarouselAction: (item: ItemAction) -> Unit = DefaultCallbacks.getDefaultEventHandler(),
    private var messagingTheme: MessagingTheme
) : BaseItemAdapter() {

    /**
     * The cast throws ClassCastException when the item is not a ConversationItem, so the list must
     * hold only conversation items.
     */
    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean = canHandle(item as ConversationItem, items, position)
    /**
     * These casts rely on isForViewType having accepted the item and on the holder coming from
     * onCreateViewHolder below.
     */
    override fun onBindViewHolder(item: Any, holder: RecyclerView.ViewHolder, payloads: List<Any>) = bind(item as CarouselItem, holder as CarouselViewHolder, payloads)

    protected fun canHandle(item: ConversationItem, items: List<Any>, position: Int) = item is CarouselItem

    protected fun bind(item: CarouselItem, holder: CarouselViewHolder, payloads: List<Any>) {
        holder.bindItem(item, onCarouselAction)
    }

    /**
     * The theme is read once here and stored in the holder, so a later setMessagingTheme reaches
     * only holders created afterwards.
     */
    override fun onCreateViewHolder(parent: ViewGroup): CarouselViewHolder {
        return CarouselViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.zma_view_carousel_container,
                parent,
                false
            ),
            messagingTheme
        )
    }

    fun setMessagingTheme(messagingTheme: MessagingTheme) {
        this.messagingTheme = messagingTheme
    }

    /**
     * The callback is read at bind time, so a new one takes effect the next time each row is
     * bound.
     */
    fun setOnCarouselAction(onCarouselAction: (item: ItemAction) -> Unit) {
        this.onCarouselAction = onCarouselAction
    }

    class CarouselViewHolder(itemView: View, private val messagingTheme: MessagingTheme) : RecyclerView.ViewHolder(itemView) {
        private val messageLabel = itemView.findViewById<TextView>(R.id.zma_message_label)
        private val avatarView = itemView.findViewById<AvatarImageView>(R.id.zma_avatar_view)
        /**
         * Captured from the inflated layout before any bind changes it, so a recycled holder that
         * was hidden can get back its layout value.
         */
        private val avatarDefaultVisibility = avatarView.visibility
        private val messageContent = itemView.findViewById<LinearLayout>(R.id.zma_message_content)
        private val receiptView = itemView.findViewById<MessageReceiptView>(R.id.zma_message_receipt)

        private fun createCarouselView(
            parent: ViewGroup,
            messageContent: MessageContent.Carousel,
            item: CarouselItem,
            cardWidth: Int,
            cardHeight: Int,
            avatarSize: Int,
            leftTextPadding: Int,
            topBottomTextPadding: Int,
            rightTextPadding: Int,
            maxLines: Int,
            cornerRadius: Int,
            onCarouselAction: (item: ItemAction) -> Unit,
            maxLinesOfDescriptionWithNoTitle: Int,
            maxLinesOfTitleWithOrWithoutDescription: Int
        ): View {
            val context = parent.context
            val carouselView = CarouselView(context)
            // Built once per carousel, outside the render block, as the sum of three dimension
            // resources in pixels; for example 8 + 4 + 4 gives 16.
            val externalPadding = listOf(
                R.dimen.zuia_carousel_external_padding1,
                UiR.dimen.zuia_carousel_external_padding2,
                UiR.dimen.zuia_carousel_external_padding3
            ).sumOf { id -> parent.resources.getDimensionPixelSize(id) }
            carouselView.render { state ->
                val showShadow = item.position == GroupPosition.GROUP_BOTTOM || item.position == GroupPosition.STANDALONE
                val layoutParams = CarouselLayoutParams(
                    cardWidth,
                    cardHeight,
                    cornerRadius,
                    avatarSize,
                    externalPadding,
                    leftTextPadding,
                    topBottomTextPadding,
                    rightTextPadding,
                    maxLines,
                    showShadow,
                    maxLinesOfDescriptionWithNoTitle,
                    maxLinesOfTitleWithOrWithoutDescription
                )
                // The avatar argument is null when the item has no avatar URL, and the item list
                // is rebuilt from the message content on each render.
                state.update(buildCarouselItems(parent, messageContent, onCarouselAction), buildAvatar(item, avatarSize), layoutParams)
            }
            return carouselView
        }

        private fun buildAvatar(item: CarouselItem, avatarSize: Int): AvatarState? {
            // A null avatarUrl yields no avatar state at all rather than an empty one.
            return if (item.avatarUrl != null) {
                AvatarState.AvatarStateBuilder()
                    .size(avatarSize)
                    .shape(AvatarShape.CIRCLE)
                    .uri(item.avatarUrl)
                    .build()
            } else null
        }

        private fun buildCarouselItems(parent: ViewGroup, messageContent: MessageContent.Carousel, onCarouselAction: (item: ItemAction) -> Unit): List<CarouselListItem> {
            // Loaded once per build and shared by every fallback action in the carousel.
            val actionNotSupported = parent.context.getString(R.string.zma_carousel_action_not_supported)
            // Each entry of the carousel content becomes one list item, in order; an empty content
            // list yields an empty carousel.
            return messageContent.b().map { messageAction ->
                CarouselListItem.ListItem(
                    title = messageAction.g(),
                    description = messageAction.b(),
                    imageUrl = messageAction.d(),
                    imageDescription = messageAction.c(),
                    actions = messageAction.a().map { action ->
                        when (action) {
                            is MessageAction.Link -> {
                                // Link, Postback and WebView actions each keep their own fields
                                // and all share the same callback, so taps reach whatever handler
                                // was current at bind time.
                                ItemAction.LinkAction(action.a(), action.e(), onCarouselAction, action.f())
                            }
                            is MessageAction.Postback -> {
                                ItemAction.PostbackAction(action.a(), action.g(), onCarouselAction, action.h())
                            }
                            is MessageAction.WebView -> {
                                ItemAction.WebViewAction(action.a(), action.f(), onCarouselAction, action.g())
                            }
                            else -> {
                                // Any action type other than the three above becomes a fallback
                                // that shows the not-supported text instead of its own data.
                                ItemAction.FallbackAction(action.a(), actionNotSupported, onCarouselAction)
                            }
                        }
                    }
                )
            }
        }

        private fun renderCarousel(item: CarouselItem, onCarouselAction: (item: ItemAction) -> Unit) {
            // Holders are reused, so the previous carousel must be removed first or each bind
            // would stack another one into the container.
            messageContent.removeAllViews()
            // This local shadows the container field, which is why the container is reached
            // through this.messageContent below; the cast throws if the message content is not a
            // carousel.
            val messageContent = item.message.e() as MessageContent.Carousel
            val carouselView = createCarouselView(
                parent = this.messageContent,
                messageContent = messageContent,
                item = item,
                cardWidth = messagingTheme.carouselCardWidth,
                cardHeight = messagingTheme.carouselCommonValue,
                avatarSize = messagingTheme.carouselCommonValue,
                leftTextPadding = messagingTheme.carouselLeftTextPadding,
                topBottomTextPadding = messagingTheme.carouselTopBottomTextPadding,
                rightTextPadding = messagingTheme.carouselCommonValue,
                maxLines = messagingTheme.carouselCommonValue,
                cornerRadius = messagingTheme.carouselCornerRadius,
                onCarouselAction = onCarouselAction,
                maxLinesOfDescriptionWithNoTitle = messagingTheme.carouselDescriptionMaxLines,
                maxLinesOfTitleWithOrWithoutDescription = messagingTheme.carouselTitleMaxLines
            )
            // Alignment is applied before the view is added to the container, using the message
            // content and direction.
            CarouselBinder.alignContent(carouselView, item.message.e(), item.direction, this.messageContent)
            this.messageContent.addView(carouselView)
        }

        /**
         * Order matters: the carousel is rebuilt before the receipt is rendered, and position
         * adjustments come last on the whole row.
         */
        fun bindItem(item: CarouselItem, onCarouselAction: (item: ItemAction) -> Unit) {
            // Full-width items hide the avatar; other items restore its initial visibility.
            if (WidthMode.FULL_WIDTH == item.widthMode) {
                avatarView.visibility = View.GONE
            } else {
                avatarView.visibility = avatarDefaultVisibility
            }
            CarouselBinder.renderLabel(messageLabel, item.label, item.message.e(), messagingTheme)
            renderCarousel(item, onCarouselAction)
            // Because renderCarousel requires carousel content, of the checks in the fifth
            // argument only a Failed status can make it true here.
            CarouselBinder.renderReceipt(
                receiptView,
                item.receipt,
                item.direction,
                item.receiptMode,
                item.message.e() is MessageContent.Text ||
                        item.message.e() is MessageContent.Image ||
                        item.message.e() is MessageContent.Unsupported ||
                        item.message.n() is MessageStatus.Failed,
                item.message.e() is MessageContent.Unsupported,
                item.message.e(),
                messagingTheme
            )
            // Runs after all content is in place so the adjustment applies to the finished row
            // view.
            CarouselBinder.adjustForPosition(itemView, item.position)
        }
    }
}
