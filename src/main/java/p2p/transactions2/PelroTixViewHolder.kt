/*
 * Renders one peer-to-peer transaction row: game icon, date and amount texts, optional gas
 * compensation, item titles and icons, avatar, a status message and up to two action buttons.
 * onBindItem does a full bind and cancels any pending delayed task. bindDelayed refreshes only the
 * parts an ItemChange flags, and defers button updates through DelayedHandlerTask. Status messages
 * are parsed from HTML and may highlight a timer value, and their FAQ links go to the stored
 * ActionListener. Visibility changes of the buttons and the progress view go through
 * applyToSubtree, which is also given the views' previous shown state.
 */
package p2p.transactions2

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.resources3.LayoutIds
import app.resources3.ResourceIds2
import app.ui3.DelayedHandlerTask
import app.util.TextBinder
import app.util.applyToSubtree
import com.garvetor.dmarketmobile.databinding.ViewItemPelroTixBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import links.ClickableLinkMovementMethod
import p2p.transactions.P2PTransactionsViewState

class PelroTixViewHolder(
    val containerView: View
) : RecyclerView.ViewHolder(containerView) {
    /**
     * Kept as a field so the FAQ link handler installed in init, which exists before any bind,
     * reaches the latest listener; it is null until the first bind.
     */
    private var clickListener: ActionListener? = null
    private val bindingDelegate = viewBinding(ViewBindingFactory())
    private val binding by bindingDelegate
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the runner must only be touched from one
     * thread.
     */
    private val delayedTaskRunner: DelayedHandlerTask by lazy(LazyThreadSafetyMode.NONE) {
        DelayedHandlerTask()
    }

    /**
     * Called by the adapter when the row leaves the window, so a scheduled button update does not
     * run later on a detached or rebound view.
     */
    fun detachItem() {
        delayedTaskRunner.cancelDelayedTask()
    }

    fun onBindItem(
        item: P2PTransactionsViewState.TransactionElement,
        clickListener: ActionListener
    ) {
        this.clickListener = clickListener
        // Drops any button update scheduled by an earlier bindDelayed, so it cannot later
        // overwrite this full bind.
        delayedTaskRunner.cancelDelayedTask()
        with(containerView) {
            setOnClickListener { clickListener.onItemClick(item.id) }
        }
        with(binding) {

            TextBinder.bind(dealTitle, item.titleResId, item.itemTitles.size)


            // A non-empty icon URL shows the drawee view loaded from it, while a null or empty one
            // falls back to the placeholder resource in the plain image view.
            if (item.gameIconSrc?.isNotEmpty() == true) {
                pelroTixItemGameIconImageView.isVisible = false
                pelroTixItemGameIconDraweeView.isVisible = true
                pelroTixItemGameIconDraweeView.setImageURI(item.gameIconSrc)
            } else {
                pelroTixItemGameIconImageView.isVisible = true
                pelroTixItemGameIconDraweeView.isVisible = false
                pelroTixItemGameIconImageView.setImageResource(item.gameIconPlaceholderResId)
            }


            // dealPrice receives the date, while dealDate receives the amount, colored and
            // formatted from the amount's own resources.
            dealPrice.text = item.date
            dealDate.setTextColor(ContextCompat.getColor(dealDate.context, item.amount.amountColorResId))
            dealDate.text = dealDate.context.getString(item.amount.amountTextResId, item.amount.amountValue)

            // The two gas views are shown only when gasCompensationAmount is non-null and are
            // hidden otherwise, so a recycled row does not keep an earlier item's value.
            item.gasCompensationAmount?.let { gasAmount ->
                pelroTixItemGasCompensation.isVisible = true
                pelroTixItemGasCompensationAmount.isVisible = true

                pelroTixItemGasCompensationAmount.setTextColor(
                    ContextCompat.getColor(pelroTixItemGasCompensationAmount.context, gasAmount.amountColorResId)
                )
                pelroTixItemGasCompensationAmount.text = pelroTixItemGasCompensationAmount.context.getString(gasAmount.amountTextResId, gasAmount.amountValue)
            } ?: run {
                pelroTixItemGasCompensation.isVisible = false
                pelroTixItemGasCompensationAmount.isVisible = false
            }


            // Titles are joined by a comma with no space, e.g. ["A", "B"] gives "A,B"; an empty
            // list gives an empty string.
            status.text = item.itemTitles.joinToString(",")


            dealItems.setItemIcons(item.itemIconsSrc)

            avatar.setImageURI(item.userAvatarSrc)
            bindDealStatus(item)
            updateActionButtons(item, clickListener)
        }
    }

    /**
     * Partial rebind for payload updates: the status is redrawn at once, while button changes are
     * scheduled on delayedTaskRunner together with item.isProgressShowing; a null itemChange only
     * stores the listener.
     */
    fun bindDelayed(item: P2PTransactionsViewState.TransactionElement,
                    clickListener: ActionListener,
                    itemChange: ItemChange?) {
        this.clickListener = clickListener
        itemChange?.let {
            if (it.isDealStatusChanged) {
                bindDealStatus(item)
            }
            if (it.isActionButtonsChanged) {
                delayedTaskRunner.schedule(item.isProgressShowing) {
                    updateActionButtons(item, clickListener)
                }
            }
        }
    }

    /**
     * The status icon shows only when its resource id is set, and a null statusMessageResId hides
     * the message view entirely.
     */
    private fun bindDealStatus(item: P2PTransactionsViewState.TransactionElement) {
        with(binding) {
            statusIcon.apply {
                item.statusMessageIconResId?.let { setImageResource(it) }
                isVisible = item.statusMessageIconResId != null
            }
            pelroTixItemDealStatusMessage.run {
                if (item.statusMessageResId != null) {

                    // With formatting values, the string resource is formatted with them as
                    // varargs; otherwise it is read as is. Either way, the result is then parsed
                    // as HTML.
                    val baseStatus = item.formattingValues?.let {
                        context.getString(
                            item.statusMessageResId, *item.formattingValues.toTypedArray()
                        )
                    } ?: context.getString(item.statusMessageResId)
                    val htmlText = HtmlCompat.fromHtml(baseStatus, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    // The timer is highlighted only in messages built from formatting values
                    val formattedStatus = htmlText.takeIf { item.formattingValues == null }
                        ?: item.timerData?.let { timerData ->
                            val colorOfFormattedTimer = ContextCompat.getColor(context, timerData.timerColorIdRes)
                            // The timer value is put through the deal_status_timer_format string
                            // to build the text that replaces it.
                            val replacement = context.getString(ResourceIds2.deal_status_timer_format, timerData.timerValue)
                            // timerData.timerValue is compiled as a regex, and every match is replaced.
                            val replacedHtmlText = htmlText.replace(timerData.timerValue.toRegex(), replacement)
                            // Only the first occurrence of the replacement gets the color and bold
                            // spans; e.g. a timer "05:00" that appears twice is replaced twice but
                            // styled once.
                            val textStartIndex = replacedHtmlText.indexOf(replacement)
                            val textEndIndex = textStartIndex + replacement.length
                            // If the replacement is not found in the text, for example because the
                            // timer never matched, the plain HTML text is used.
                            if (textStartIndex != -1) {
                                SpannableString(replacedHtmlText).apply {
                                    setSpan(ForegroundColorSpan(colorOfFormattedTimer), textStartIndex, textEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    setSpan(StyleSpan(Typeface.BOLD), textStartIndex, textEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                            } else {
                                htmlText
                            }
                        }
                            ?: htmlText
                    text = formattedStatus
                    isVisible = true
                } else {
                    isVisible = false
                }
            }
        }
    }

    /**
     * Toggles the progress view and both buttons through applyToSubtree. Each call gets whether
     * the other views were shown before and whether this view should show now.
     */
    private fun updateActionButtons(
        item: P2PTransactionsViewState.TransactionElement,
        clickListener: ActionListener
    ) {
        val isProcessingViewShown = with(binding) {
            // isVisible || isInvisible holds for VISIBLE or INVISIBLE, so only GONE counts as not
            // shown.
            p2pTransactionsItemProcessingView.isVisible || p2pTransactionsItemProcessingView.isInvisible
        }
        val isGeneralActionButtonShown = with(binding) {
            pelroTixItemGeneralActionButton.isVisible || pelroTixItemGeneralActionButton.isInvisible
        }
        val isSecondaryActionButtonShown = with(binding) {
            pelroTixItemSecondaryActionButton.isVisible || pelroTixItemSecondaryActionButton.isInvisible
        }
        applyToSubtree(
            binding.p2pTransactionsItemProcessingView,
            isGeneralActionButtonShown || isSecondaryActionButtonShown,
            item.isProgressShowing
        )
        binding.pelroTixItemGeneralActionButton.let {
            val wasVisible = isProcessingViewShown || isSecondaryActionButtonShown
            // The button shows only when it has a label resource and no progress is showing; e.g.
            // a label with isProgressShowing true keeps it hidden while the progress view shows.
            val visible = item.generalActionButtonResId != null && !item.isProgressShowing
            // Text and background are set only when a resource is given, so a null keeps whatever
            // an earlier item set on this recycled view.
            item.generalActionButtonResId?.let { resId -> it.setText(resId) }
            item.generalActionButtonBackgroundResId?.let { resId ->
                it.setBackgroundResource(resId)
            }
            it.setOnClickListener {
                clickListener.onPrimaryAction(item.id)
            }
            applyToSubtree(it, wasVisible, visible)
        }
        // Mirrors the general button, with wasVisible taken from the progress view and the general
        // button instead.
        binding.pelroTixItemSecondaryActionButton.let {
            val wasVisible = isProcessingViewShown || isGeneralActionButtonShown
            val visible = item.secondaryActionButtonResId != null && !item.isProgressShowing
            item.secondaryActionButtonResId?.let { resId -> it.setText(resId) }
            item.secondaryActionButtonBackgroundResId?.let { resId ->
                it.setBackgroundResource(resId)
            }
            it.setOnClickListener {
                clickListener.onSecondaryAction(item.id)
            }
            applyToSubtree(it, wasVisible, visible)
        }
    }

    /**
     * Installed once per holder. Status message links whose URL contains "faq", ignoring case,
     * call onFaqClick on the current listener and return true; all other links return false.
     */
    init {
        binding.pelroTixItemDealStatusMessage.apply {
            movementMethod = ClickableLinkMovementMethod.newInstance().apply {
                linkClickListener = ClickableLinkMovementMethod.LinkClickListener { _, url ->
                    if (url.contains("faq", ignoreCase = true)) {
                        clickListener?.onFaqClick()
                        return@LinkClickListener true
                    }
                    return@LinkClickListener false
                }
            }
        }
    }

    /**
     * Action callbacks receive the item id, and onFaqClick is triggered only by status message
     * links.
     */
    interface ActionListener {
        fun onFaqClick()
        fun onPrimaryAction(id: String)
        fun onSecondaryAction(id: String)
        fun onItemClick(id: String)
    }

    /**
     * Binds the generated layout binding to the holder's itemView for the viewBinding delegate.
     */
    class ViewBindingFactory : (RecyclerView.ViewHolder) -> ViewItemPelroTixBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewItemPelroTixBinding {
            return ViewItemPelroTixBinding.bind(viewHolder.itemView)
        }
    }

    companion object {
        /**
         * Inflates view_item_p2p_transaction without attaching it to the parent, since
         * RecyclerView attaches item views itself.
         */
        fun onCreateItemView(parent: ViewGroup): PelroTixViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.view_item_p2p_transaction, parent, false)
            return PelroTixViewHolder(view)
        }
    }
}
