/*
 * Turns form messages into carousel item views. createViewHolder inflates the form container and
 * gives each holder the theme the adapter held at that moment. bindItem passes the item, along
 * with the adapter's current callbacks and displayed-form map, to the holder's bind. bind fills
 * the label, avatar, content, receipt and item view state in that order. The content step rebuilds
 * the message bubble each time: it shows an option-field view for a form, or for a response that
 * is pending or failed, and a read-only text-field view for a response that was sent.
 */
package app.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapter.BaseItemAdapter
import chat.ConversationItem
import chat.ConversationItem.FormItem
import chat.MessagingTheme
import color.ColorUtil
import forms.OptionFieldRendering
import forms.OptionFieldView
import forms.TextFieldRendering
import forms.TextFieldView
import messages.FormFieldRenderings
import messaging.R as MessagingR
import messaging.ui.DefaultCallbacks
import zendesk.lorlavex.android.model.MessageContent
import zendesk.lorlavex.android.model.MessageStatus
import zendesk.ui.android.conversation.avatar.AvatarImageView
import zendesk.ui.android.conversation.receipt.MessageReceiptView

/**
 * The callback vars and mapOfDisplayedForm are read again on every bind, so reassigning one
 * affects later binds but not views already bound. messagingTheme is different: it is copied into
 * each holder at creation, so changing it later does not restyle holders that already exist.
 */
internal class FormMessageAdapter(
    var onFormCompleted: (List<*>, FormItem) -> Unit = DefaultCallbacks.defaultListHandler,
    var onFormFocusChangedListener: (Boolean) -> Unit = DefaultCallbacks.defaultBooleanHandler,
    var onFormDisplayedFieldsChanged: (List<*>, FormItem) -> Unit = DefaultCallbacks.defaultMessageStringHandler,
    var mapOfDisplayedForm: Map<String, Any> = hashMapOf(),
    var messagingTheme: MessagingTheme,
) : BaseItemAdapter<FormItem, FormMessageAdapter.FormMessageViewHolder>() {

    override fun isForItem(
        item: ConversationItem,
        items: MutableList<ConversationItem>,
        position: Int,
    ): Boolean {
        // Claims only FormItem entries; the list and position are not consulted, so every FormItem
        // goes to this adapter.
        return item is FormItem
    }

    override fun bindItem(
        item: FormItem,
        holder: FormMessageViewHolder,
        payloads: List<Any>,
    ) {
        // The current values of the adapter's vars are handed over here rather than stored in the
        // holder, so a recycled holder always picks up the latest callbacks.
        holder.bind(
            item,
            onFormCompleted,
            onFormFocusChangedListener,
            onFormDisplayedFieldsChanged,
            mapOfDisplayedForm,
        )
    }

    override fun createViewHolder(parent: ViewGroup): FormMessageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the item view itself; passing parent
        // still lets the layout params resolve against it.
        val view = inflater.inflate(MessagingR.layout.layout_carousel_item_form_container, parent, false)

        return FormMessageViewHolder(
            itemView = view,
            messagingTheme = messagingTheme,
        )
    }

    companion object

    class FormMessageViewHolder(
        itemView: View,
        private val messagingTheme: MessagingTheme,
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * These lookups run once per holder, and each id must exist in
         * layout_carousel_item_form_container for construction to succeed.
         */
        private val messageLabel: TextView = itemView.findViewById(MessagingR.id.zma_message_label)
        private val avatarView: AvatarImageView = itemView.findViewById(MessagingR.id.zma_avatar_view)
        private val messageBubble: LinearLayout = itemView.findViewById(MessagingR.id.zma_message_content)
        private val receiptView: MessageReceiptView = itemView.findViewById(MessagingR.id.zma_message_receipt)

        private fun renderContent(
            item: FormItem,
            onFormCompleted: (List<*>, FormItem) -> Unit,
            onFormFocusChangedListener: (Boolean) -> Unit,
            onFormDisplayedFieldsChanged: (List<*>, FormItem) -> Unit,
            hashmap: Map<String, Any>,
        ) {
            // Holders are recycled, so the previous item's field view is cleared first; without
            // this, views from earlier binds would pile up in the bubble.
            messageBubble.removeAllViews()
            // formId and fields come from e() of a FormResponse or d() and c() of a Form, so the
            // same rendering code serves both content kinds.
            val formId = if (item.message.e() is MessageContent.FormResponse) {
                (item.message.e() as MessageContent.FormResponse).e()
            } else {
                (item.message.e() as MessageContent.Form).d()
            }
            val fields = if (item.message.e() is MessageContent.FormResponse) {
                (item.message.e() as MessageContent.FormResponse).d()
            } else {
                (item.message.e() as MessageContent.Form).c()
            }

            val view = when (val contentTypes = item.message.e()) {
                is MessageContent.Form -> {
                    // Even an unanswered form uses the editable option view. isPending and
                    // isFailed are taken from the status returned by n(), and the selected-option
                    // colour is the accent blended at 0.55f.
                    createOptionFieldView(
                        messageBubble,
                        FormFieldRenderings.optionFields(
                            textFields = fields,
                            onFormCompleted = {
                                onFormCompleted(it, item)
                            },
                            onFormFocusChangedListener = {
                                onFormFocusChangedListener(it)
                            },
                            optionBackgroundColor = messagingTheme.optionColor,
                            isPending = item.message.n() is MessageStatus.Pending,
                            onFormDisplayedFieldsChanged = onFormDisplayedFieldsChanged,
                            mapOfDisplayedForm = hashmap,
                            formId = formId,
                            borderColor = messagingTheme.borderColor,
                            optionTextColor = messagingTheme.optionTextColor,
                            cardBackgroundColor = messagingTheme.backgroundColor,
                            selectedOptionColor = ColorUtil.blend(
                                messagingTheme.accentColor,
                                0.55f,
                            ),
                            successColor = messagingTheme.accentColor,
                            strokeColor = messagingTheme.strokeColor,
                            isFailed = item.message.n() is MessageStatus.Failed,
                        ),
                    )
                }
                is MessageContent.FormResponse -> {
                    // For a response, the status picks the view: Failed or Pending rebuild the
                    // same editable option view as a form, with the same arguments.
                    when (item.message.n()) {
                        is MessageStatus.Failed, is MessageStatus.Pending -> {
                            createOptionFieldView(
                                messageBubble,
                                FormFieldRenderings.optionFields(
                                    textFields = fields,
                                    onFormCompleted = {
                                        onFormCompleted(it, item)
                                    },
                                    onFormFocusChangedListener = {
                                        onFormFocusChangedListener(it)
                                    },
                                    onFormDisplayedFieldsChanged = onFormDisplayedFieldsChanged,
                                    mapOfDisplayedForm = hashmap,
                                    formId = formId,
                                    optionBackgroundColor = messagingTheme.optionColor,
                                    isPending = item.message.n() is MessageStatus.Pending,
                                    borderColor = messagingTheme.borderColor,
                                    optionTextColor = messagingTheme.optionTextColor,
                                    cardBackgroundColor = messagingTheme.backgroundColor,
                                    strokeColor = messagingTheme.strokeColor,
                                    successColor = messagingTheme.accentColor,
                                    selectedOptionColor = ColorUtil.blend(
                                        messagingTheme.accentColor,
                                        0.55f,
                                    ),
                                    isFailed = item.message.n() is MessageStatus.Failed,
                                ),
                            )
                        }
                        is MessageStatus.Sent -> {
                            // Once the status is Sent, the answers appear as text fields instead.
                            // The disabled background is the accent blended at 0.12f, the border
                            // uses strokeColor rather than borderColor, and no callbacks are
                            // attached, so this view raises no form events.
                            createTextFieldView(
                                messageBubble,
                                FormFieldRenderings.textFields(
                                    textFields = fields,
                                    disabledBackgroundColor = ColorUtil.blend(
                                        messagingTheme.accentColor,
                                        0.12f,
                                    ),
                                    borderColor = messagingTheme.strokeColor,
                                    fieldTextColor = messagingTheme.accentColor,
                                ),
                            )
                        }
                    }
                }
                else -> return
            }
            // Content binding runs on the new view before it is added to messageBubble, so it is
            // configured by the time it is attached.
            CarouselBinder.bindContent(view, item.message.e(), item.author, messageBubble)
            messageBubble.addView(view)
        }

        /**
         * The order of the calls below matters only for the view tree: renderContent replaces the
         * bubble's children, and the other steps touch their own views.
         */
        fun bind(
            item: FormItem,
            onFormCompleted: (List<*>, FormItem) -> Unit,
            onFormFocusChangedListener: (Boolean) -> Unit,
            onFormDisplayedFieldsChanged: (List<*>, FormItem) -> Unit,
            mapOfDisplayedForm: Map<String, Any>,
        ) {
            CarouselBinder.bindLabel(
                messageLabel,
                item.label,
                item.message.e(),
                messagingTheme,
            )
            CarouselBinder.bindAvatar(
                avatarView,
                item.displayName,
                item.message.e(),
                item.isFirstInGroup,
                item.author,
                messagingTheme,
            )
            renderContent(
                item,
                onFormCompleted,
                onFormFocusChangedListener,
                onFormDisplayedFieldsChanged,
                mapOfDisplayedForm,
            )
            // The first flag is true for unsupported content or a failed status; the second is
            // true only for unsupported content. A failed form therefore sets the first flag but
            // not the second.
            CarouselBinder.bindReceipt(
                receiptView,
                item.receipt,
                item.author,
                item.status,
                item.message.e() is MessageContent.Unsupported ||
                        item.message.n() is MessageStatus.Failed,
                item.message.e() is MessageContent.Unsupported,
                item.message.e(),
                messagingTheme,
            )
            CarouselBinder.bindItemView(itemView, item.viewState)
        }
        /**
         * Builds the field view with the parent's context and applies the rendering builder. It
         * does not attach the view; renderContent adds it after content binding.
         */
        private fun createTextFieldView(
            parent: ViewGroup,
            update: TextFieldRendering.
            Builder.() -> Unit,
        ): TextFieldView {
            return TextFieldView(parent.context).apply {
                setRendering(update)
            }
        }

        private fun createOptionFieldView(
            parent: ViewGroup,
            update: OptionFieldRendering.
            Builder.() -> Unit,
        ): OptionFieldView {
            return OptionFieldView(parent.context).apply {
                setRendering(update)
            }
        }
    }
}
