/*
 * Feeds a RecyclerView of subscription cards: a ListAdapter turns a list of
 * SubscriptionListViewState.Element values into rows of four kinds, and DiffUtil decides which
 * rows to rebind when a new list arrives. getItemViewType maps each element subclass to an int,
 * onCreateViewHolder inflates the holder for that int, and onBindViewHolder passes the element to
 * that holder's bind. Button taps inside the cards call the adapter's dispatch methods, which
 * forward the element id to the SubscriptionClickListener last given to setClickListener. The
 * numbers in getItemViewType and onCreateViewHolder must stay in step, since nothing else ties
 * them together.
 */
package com.garvetor.dmarketmobile.presentation.fragment.subscriptionlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import color.ColorResources
import com.garvetor.dmarketmobile.databinding.ViewItemSubscriptionListCashbackBinding
import com.garvetor.dmarketmobile.databinding.ViewItemSubscriptionListHeaderBinding
import com.garvetor.dmarketmobile.databinding.ViewItemSubscriptionListSubscriptionBinding
import com.garvetor.dmarketmobile.databinding.ViewItemSubscriptionListUserSubscriptionBinding
import com.garvetor.dmarketmobile.R
import util.bind
import viewbinding.ViewBindingDelegate

class SubscriptionListAdapter : ListAdapter<SubscriptionListViewState.Element, SubscriptionListAdapter.SubscriptionViewHolder>(diffCallback) {

    companion object {
        /**
         * One callback shared by every adapter instance; it has no fields, so sharing it carries
         * no state between adapters.
         */
        private val diffCallback = SubscriptionDiffCallback()
    }

    /**
     * Stays null until setClickListener is called, and the dispatch methods drop taps while it is
     * null.
     */
    private var listener: SubscriptionClickListener? = null

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        // Each branch binds only when the holder has the class onCreateViewHolder built for this
        // element's view type; on a mismatch the row keeps its inflated state.
        when (val element = getItem(position)) {
            is SubscriptionListViewState.Element.Cashback -> {
                if (holder is SubscriptionViewHolder.CashbackViewHolder) {
                    // A reference to dispatchCashbackClick is passed rather than the listener
                    // itself, so the listener is looked up at tap time and a later
                    // setClickListener still reaches rows bound earlier.
                    holder.bind(element, getCashbackClickListener = ::dispatchCashbackClick)
                }
            }
            is SubscriptionListViewState.Element.Subscription -> {
                if (holder is SubscriptionViewHolder.SubscribeViewHolder) {
                    holder.bind(element, subscribeClickListener = ::dispatchSubscribeClick)
                }
            }
            is SubscriptionListViewState.Element.UserSubscription -> {
                if (holder is SubscriptionViewHolder.UserSubscriptionViewHolder) {
                    holder.bind(element)
                }
            }
            is SubscriptionListViewState.Element.Explanation -> {
                // do nothing
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // 3 is the header type, which getItemViewType never returns
        return when (viewType) {
            0 -> SubscriptionViewHolder.CashbackViewHolder(inflater.inflate(R.layout.view_item_subscription_list_cashback, parent, false))
            // Explanation rows have nothing bound into them, which is why onBindViewHolder skips
            // that case.
            1 -> SubscriptionViewHolder.PlaceholderViewHolder(inflater.inflate(R.layout.view_item_subscription_list_explanation, parent, false))
            2 -> SubscriptionViewHolder.UserSubscriptionViewHolder(inflater.inflate(R.layout.view_item_subscription_list_user_subscription, parent, false))
            3 -> SubscriptionViewHolder.HeaderViewHolder(inflater.inflate(R.layout.view_item_subscription_list_header, parent, false))
            4 -> SubscriptionViewHolder.SubscribeViewHolder(inflater.inflate(R.layout.view_item_subscription_list_subscription, parent, false))
            else -> throw IllegalArgumentException("Unknown item view type: $viewType")
        }
    }

    /**
     * The when needs no else because it covers every Element subclass; a new subclass needs a
     * number here, a case in onCreateViewHolder and a branch in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is SubscriptionListViewState.Element.Cashback -> 0
        is SubscriptionListViewState.Element.Explanation -> 1
        is SubscriptionListViewState.Element.UserSubscription -> 2
        is SubscriptionListViewState.Element.Subscription -> 4
    }

    /**
     * Replaces any earlier listener, so only the latest one receives clicks.
     */
    fun setClickListener(listener: SubscriptionClickListener) {
        this.listener = listener
    }

    /**
     * Being sealed, its subclasses form a closed set of holder kinds, and each one wraps a single
     * inflated layout.
     */
    sealed class SubscriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Built for view type 3; it has a binding but no bind method, so the layout shows as
         * inflated.
         */
        class HeaderViewHolder(itemView: View) : SubscriptionViewHolder(itemView) {
            private val binding by ViewBindingDelegate { viewHolder: RecyclerView.ViewHolder ->
                ViewItemSubscriptionListHeaderBinding.bind(viewHolder.itemView)
            }
        }

        class SubscribeViewHolder(itemView: View) : SubscriptionViewHolder(itemView) {
            private val binding by ViewBindingDelegate { viewHolder: RecyclerView.ViewHolder ->
                ViewItemSubscriptionListSubscriptionBinding.bind(viewHolder.itemView)
            }

            /**
             * Read from resources once per holder, on first use, and reused on every later bind.
             */
            private val iconWidth: Int by lazy {
                itemView.resources.getDimensionPixelSize(R.dimen.subscription_icon_width)
            }
            private val iconTop: Int by lazy {
                itemView.resources.getDimensionPixelSize(R.dimen.subscription_icon_top)
            }

            fun bind(element: SubscriptionListViewState.Element.Subscription, subscribeClickListener: (subscriptionId: String) -> Unit) {
                // The stroke colour is set on every bind because a recycled card may have shown a
                // highlighted element before.
                binding.cardContent.setStrokeColor(
                    ResourcesCompat.getColor(
                        itemView.resources,
                        if (element.isHighlighted) ColorResources.highlightedStroke else ColorResources.defaultStroke,
                        null
                    )
                )
                element.name.applyTo(binding.subscriptionListItemSubscriptionNameTextView)
                if (element.isActive) {
                    binding.subscriptionListItemSubscriptionActiveTextView.visibility = View.VISIBLE
                } else {
                    binding.subscriptionListItemSubscriptionActiveTextView.visibility = View.GONE
                }
                // Shows the discount price, with the currency drawable, when priceCurrency is set,
                // passed to bind as a left drawable.
                with(binding.textSeventh) {
                    visibility = View.GONE
                    element.discountPrice.applyTo(this)
                    val priceCurrency = element.priceCurrency
                    if (priceCurrency != null) {
                        this.bind(
                            leftDrawable = ResourcesCompat.getDrawable(itemView.resources, priceCurrency, null)
                                ?.apply {
                                    // scale the icon to iconWidth, keeping its aspect ratio
                                    val ratio = iconWidth.toFloat() / intrinsicWidth
                                    // For example, with iconWidth 24 and a 48 by 32 drawable,
                                    // ratio is 0.5 and the bounds become 0, iconTop, 24, iconTop +
                                    // 16, so the icon also sits iconTop pixels lower.
                                    setBounds(0, iconTop, iconWidth, iconTop + (ratio * intrinsicHeight).toInt())
                                },
                        )
                    } else {
                        this.bind(leftDrawable = null, clean = true)
                    }
                }
                // The plain price, its cross line and the per-month label are reset to hidden on
                // every bind; the discount notice uses INVISIBLE, which keeps its space in the
                // layout, while GONE gives it up.
                binding.subscriptionListItemSubscriptionPriceTextView.text = ""
                binding.subscriptionListItemSubscriptionPriceTextView.visibility = View.GONE
                binding.subscriptionListItemSubscriptionPriceCrossView.visibility = View.GONE
                binding.subscriptionListItemSubscriptionPerMonthTextView.visibility = View.GONE
                binding.subscriptionListItemSubscriptionDiscountPriceNoticeTextView.visibility = View.INVISIBLE
                element.dayCount.applyTo(binding.subscriptionListItemSubscriptionDayCountTextView)
                element.bonusTurnover.applyTo(binding.subscriptionListItemSubscriptionBonusTurnoverTextView)
                element.cashbackPercent.applyTo(binding.subscriptionListItemSubscriptionCashbackTextView)
                // apply returns the button itself, so the trailing setText labels it after the
                // enabled state and click handler are set.
                binding.actionButton.apply {
                    isEnabled = element.isButtonEnabled
                    if (element.isButtonEnabled) {
                        // The lambda captures this bind's element.id, and the tap reaches the
                        // adapter through dispatchSubscribeClick.
                        setOnClickListener { subscribeClickListener(element.id) }
                    }
                }.setText(R.string.subscriptions_action_button)
                binding.actionButton.isEnabled = element.isButtonEnabled
                binding.subscriptionListItemSubscriptionBlockedTextView.visibility = View.GONE
            }
        }

        /**
         * Holder for Explanation rows; it has no binding because nothing is bound into it.
         */
        class PlaceholderViewHolder(itemView: View) : SubscriptionViewHolder(itemView)

        class UserSubscriptionViewHolder(itemView: View) : SubscriptionViewHolder(itemView) {
            private val binding by ViewBindingDelegate { viewHolder: RecyclerView.ViewHolder ->
                ViewItemSubscriptionListUserSubscriptionBinding.bind(viewHolder.itemView)
            }

            fun bind(element: SubscriptionListViewState.Element.UserSubscription) {
                element.cashbackPercent.applyTo(binding.subscriptionListItemUserSubscriptionCashbackTextView)

                // The percent values go straight into the progress bars, so they are read on each
                // bar's scale, which for a ProgressBar is 0 to 100 unless the layout sets another
                // max.
                binding.progressFirst.progress = element.bonusTurnoverPercent
                element.bonusTurnover.applyTo(binding.subscriptionListItemUserSubscriptionBonusTurnoverTextView)

                binding.progressThird.progress = element.daysLeftPercent
                element.daysLeft.applyTo(binding.subscriptionListItemUserSubscriptionDaysLeftTextView)
            }
        }

        class CashbackViewHolder(itemView: View) : SubscriptionViewHolder(itemView) {
            private val binding by ViewBindingDelegate { viewHolder: RecyclerView.ViewHolder ->
                ViewItemSubscriptionListCashbackBinding.bind(viewHolder.itemView)
            }

            fun bind(element: SubscriptionListViewState.Element.Cashback, getCashbackClickListener: (elementId: String) -> Unit) {
                // cashback is assigned directly as the text, unlike the other holders, whose
                // fields apply themselves to their views.
                binding.descriptionText.text = element.cashback
                binding.button.apply {
                    isEnabled = element.isGetCashbackEnabled
                    if (element.isGetCashbackEnabled) {
                        setOnClickListener { getCashbackClickListener(element.id) }
                    }
                }
            }
        }
    }

    /**
     * Row identity comes from id alone, while content equality is decided per element kind below.
     */
    private class SubscriptionDiffCallback : DiffUtil.ItemCallback<SubscriptionListViewState.Element>() {

        override fun areItemsTheSame(
            oldItem: SubscriptionListViewState.Element,
            newItem: SubscriptionListViewState.Element
        ): Boolean = oldItem.id == newItem.id

        /**
         * Cashback rows, and any pair whose kinds differ, fall to else and report a change, so
         * each new list rebinds them.
         */
        override fun areContentsTheSame(
            oldItem: SubscriptionListViewState.Element,
            newItem: SubscriptionListViewState.Element
        ): Boolean = when {
            // Two Explanation rows count as the same content whatever they hold, so a content
            // change alone never rebinds them.
            oldItem is SubscriptionListViewState.Element.Explanation -> newItem is SubscriptionListViewState.Element.Explanation
            // UserSubscription and Subscription rows compare with the element's equals, and a row
            // is rebound only when that comparison fails.
            oldItem is SubscriptionListViewState.Element.UserSubscription -> if (newItem is SubscriptionListViewState.Element.UserSubscription) {
                oldItem == newItem
            } else {
                false
            }
            oldItem is SubscriptionListViewState.Element.Subscription -> if (newItem is SubscriptionListViewState.Element.Subscription) {
                oldItem == newItem
            } else {
                false
            }
            else -> false
        }
    }

    private fun dispatchSubscribeClick(id: String) {
        // With no listener set, the tap is ignored.
        listener?.onSubscribeClick(id)
    }

    private fun dispatchCashbackClick(id: String) {
        listener?.onCashbackClick(id)
    }

    /**
     * Receives ids taken from the tapped element: the subscription's id from the action button and
     * the cashback element's id from the cashback button.
     */
    interface SubscriptionClickListener {
        fun onSubscribeClick(subscriptionId: String)
        fun onCashbackClick(elementId: String)
    }
}
