/*
 * Shows one row per withdraw element, and each row holds its own horizontal item list, a countdown
 * timer and action buttons. Button clicks pass from each row through the adapter's notify methods
 * to a single ElementListener, keyed by element id. Each row's inner scroll state is kept in
 * savedStates by element id. It is written on scroll, on detach and before each new list is
 * submitted, and it is read back on bind. saveState and restoreState carry it through a Bundle.
 * The countdown ticks on the main looper; it is started on bind and on attach, and stopped on
 * detach.
 */
package com.garvetor.dmarketmobile.presentation.fragment.withdraw

import org.threeten.bp.Duration
import org.threeten.bp.Instant
import app.resources3.SpacingDimens
import app.itemview.ItemAdapter
import app.itemview.ItemElement
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.ui3.SpacingItemDecoration
import app.util.formatHms
import app.util.orZero
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garvetor.dmarketmobile.databinding.ViewItemWithdrawBinding
import com.garvetor.dmarketmobile.presentation.view.recyclerview.ScrollDisablingLinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import state.ViewStateMap

/**
 * itemCount is passed to every row's inner ItemAdapter.
 */
class WithdrawElementAdapter(
    private val itemCount: Int
) : ListAdapter<WithdrawViewState.Element, WithdrawElementAdapter.ElementViewHolder>(diffCallback) {

    interface ElementListener {
        fun onTryAgainClick(elementId: String)
        fun onCreateTradeClick(elementId: String)
        fun onAcceptTradeClick(elementId: String)
    }

    /**
     * While this is null, clicks are dropped.
     */
    private var listener: ElementListener? = null
    /**
     * Keyed by element id rather than position, so a saved scroll state follows its element when
     * the list changes order.
     */
    private val savedStates = ViewStateMap()
    /**
     * Set only while attached; when it is null, saveVisibleStates returns without saving.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Nothing is reported when either the id or the listener is null.
     */
    private fun notifyCreateTrade(elementId: String?) {
        elementId?.let { listener?.onCreateTradeClick(it) }
    }

    private fun notifyAcceptTrade(elementId: String?) {
        elementId?.let { listener?.onAcceptTradeClick(it) }
    }

    private fun notifyTryAgain(elementId: String?) {
        elementId?.let { listener?.onTryAgainClick(it) }
    }

    private fun saveElementState(elementId: String, state: Parcelable?) {
        savedStates.put(elementId, state)
    }

    /**
     * Rows still on screen have not passed through onViewDetachedFromWindow, so their current
     * scroll state is captured here instead.
     */
    private fun saveVisibleStates() {
        val list = recyclerView ?: return
        for (index in 0 until list.childCount) {
            val holder = list.getChildViewHolder(list.getChildAt(index)) as? ElementViewHolder ?: continue
            // the holder's adapter position may no longer match the current list
            val item = runCatching { getItem(holder.adapterPosition) }.getOrNull() ?: continue
            savedStates.put(item.id, holder.saveState())
        }
    }

    /**
     * States are saved before super.submitList, while getItem still resolves positions against the
     * old list.
     */
    override fun submitList(list: List<WithdrawViewState.Element>?) {
        saveVisibleStates()
        super.submitList(list)
    }

    /**
     * The click lambdas capture this item's id, so a reused holder reports the element it
     * currently shows.
     */
    override fun onBindViewHolder(holder: ElementViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(
            elementItem = item,
            parcelable = savedStates.get(item.id),
            createTradeListener = { notifyCreateTrade(item.id) },
            acceptTradeListener = { notifyAcceptTrade(item.id) },
            tryAgainListener = { notifyTryAgain(item.id) }
        )
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * Restarts the countdown ticks that unbind stopped when the row left the window.
     */
    override fun onViewAttachedToWindow(holder: ElementViewHolder) {
        holder.resumeTimer()
    }

    /**
     * A negative adapterPosition (NO_POSITION) means the holder has no current item, so saving is
     * skipped; unbind always runs so ticks and the scroll listener stop.
     */
    override fun onViewDetachedFromWindow(holder: ElementViewHolder) {
        if (holder.adapterPosition >= 0) {
            savedStates.put(getItem(holder.adapterPosition).id, holder.saveState())
        }
        holder.unbind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElementViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            LayoutIds.view_item_withdraw,
            parent,
            false
        )
        // The holder receives saveElementState so its scroll listener can write state straight
        // into savedStates.
        return ElementViewHolder(view, itemCount, ::saveElementState)
    }

    /**
     * Returns with no change if either list is missing; otherwise it replaces all entries and
     * pairs keys with values by index. For example, with 3 keys and 2 values the third key is
     * dropped, and a null value is skipped.
     */
    fun restoreState(stateBundle: Bundle) {
        val keys = stateBundle.getStringArrayList(Constants.KEYS) ?: return
        val values = stateBundle.getParcelableArrayList<Parcelable>(Constants.VALUES) ?: return
        savedStates.clear()
        keys.forEachIndexed { index, key ->
            val value = if (values.size > index) values[index] else null
            if (value != null) {
                savedStates.put(key, value)
            }
        }
    }

    /**
     * Keys and values are written as two parallel lists in iteration order, which restoreState
     * pairs back up by index.
     */
    fun saveState(): Bundle = bundleOf(
        Constants.KEYS to arrayListOf<String>().apply { addAll(savedStates.keys) },
        Constants.VALUES to arrayListOf<Parcelable>().apply { addAll(savedStates.values) }
    )

    fun setListener(listener: ElementListener?) {
        this.listener = listener
    }

    class ElementViewHolder(
        itemView: View,
        itemCount: Int,
        private val saveStateFunction: (String, Parcelable?) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        private val binding: ViewItemWithdrawBinding by viewBinding { viewHolder: RecyclerView.ViewHolder ->
            ViewItemWithdrawBinding.bind(viewHolder.itemView)
        }
        /**
         * The spacing used for each bind's item decoration.
         */
        private val dimensionPx by lazy { itemView.context.resources.getDimensionPixelSize(SpacingDimens.itemSpacing) }
        /**
         * Bound to the main looper, so each timer tick runs on the UI thread.
         */
        private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
        private val tickRunnable: Runnable by lazy {
            Runnable { updateTimer() }
        }
        /**
         * The inner adapter and layout manager are created once per holder and attached in init;
         * bind only submits new items to them.
         */
        private val adapter: ItemAdapter = ItemAdapter(itemCount, true)
        private val layoutManager = ScrollDisablingLinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        /**
         * A value of 0 means no timer, and updateTimer then returns at once.
         */
        private var deadlineMillis = 0L
        private var itemDecoration: RecyclerView.ItemDecoration? = null
        private var scrollListener: RecyclerView.OnScrollListener? = null

        init {
            with(itemView.findViewById<RecyclerView>(ResourceIds.withdrawElementItemsRecyclerView)) {
                layoutManager = this@ElementViewHolder.layoutManager
                adapter = this@ElementViewHolder.adapter
            }
        }

        /**
         * Clamps now to the deadline so the shown remaining time never goes negative. For example,
         * if the deadline passed 5 s ago the text shows zero and no further tick is posted;
         * otherwise the method posts itself again after 1000 ms.
         */
        private fun updateTimer() {
            if (deadlineMillis <= 0L) {
                return
            }
            val deadline = Instant.ofEpochMilli(deadlineMillis)
            var now = Instant.now()
            if (now.compareTo(deadline) > 0) {
                now = deadline
            }
            binding.withdrawElementTimerTextView.setText(Duration.between(now, deadline).formatHms())
            if (now.compareTo(deadline) < 0) {
                handler.postDelayed(tickRunnable, 1000L)
            }
        }

        /**
         * The listener is removed before it is added, so it is registered once even if it was
         * never removed.
         */
        fun resumeTimer() {
            scrollListener?.let {
                binding.list.removeOnScrollListener(it)
                binding.list.addOnScrollListener(it)
            }
            updateTimer()
        }

        fun bind(
            elementItem: WithdrawViewState.Element,
            parcelable: Parcelable?,
            createTradeListener: () -> Unit,
            acceptTradeListener: () -> Unit,
            tryAgainListener: () -> Unit
        ) {
            with(binding) {
                elementItem.titleTextState.applyTo(withdrawElementTitleTextView)
                if (elementItem.isCreateButtonVisible) {
                    withdrawElementCreateTradeButton.visibility = View.VISIBLE
                } else {
                    withdrawElementCreateTradeButton.visibility = View.GONE
                }

                // The old decoration is dropped first so a reused holder does not stack spacing.
                itemDecoration?.let { list.removeItemDecoration(it) }
                val decoration = SpacingItemDecoration(dimensionPx, list)
                list.addItemDecoration(decoration)
                itemDecoration = decoration

                // The listener is rebuilt on each bind so it captures the current element's id,
                // and it saves the inner list state on every scroll.
                scrollListener?.let { list.removeOnScrollListener(it) }
                scrollListener = object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        elementItem.id?.let {
                            saveStateFunction.invoke(it, list.state)
                        }
                    }
                }
                scrollListener?.let { list.addOnScrollListener(it) }

                // Any of a running timer, an error, completion or loading dims the list to 0.5
                // alpha and blocks scrolling.
                val isDisabled = elementItem.timerFinishValueMs != null
                        || elementItem.errorTextState != null
                        || elementItem.showCompletion
                        || elementItem.isLoadingShown

                list.alpha = if (isDisabled) 0.5f else 1f
                layoutManager.setScrollEnabled(!isDisabled)

                // Entries that are not ItemElement are filtered out.
                adapter.submitList(elementItem.itemElementList.filterIsInstance<ItemElement>())
                // The saved state is applied after the items are submitted, and only when one
                // exists for this element id.
                if (parcelable != null) {
                    list.state = parcelable
                }

                // Pending ticks are cancelled before the new deadline is set, so a reused holder
                // does not keep counting toward an old one; a null timer becomes 0, which means no
                // countdown.
                handler.removeCallbacks(tickRunnable)
                deadlineMillis = elementItem.timerFinishValueMs.orZero()
                updateTimer()
                withdrawElementAcceptTradeButton.visibility = if (elementItem.timerFinishValueMs != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                withdrawElementTimerTextView.visibility = if (elementItem.timerFinishValueMs != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // The text is cleared when there is no error so a reused holder does not show
                // stale text.
                elementItem.errorTextState?.applyTo(withdrawElementErrorTextView) ?: withdrawElementErrorTextView.setText(null)
                withdrawElementErrorTextView.visibility = if (elementItem.errorTextState != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                withdrawElementTryAgainButton.visibility = if (elementItem.errorTextState != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                withdrawElementCompletionTextView.visibility = if (elementItem.showCompletion) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                withdrawElementLoadingLayout.visibility = if (elementItem.isLoadingShown) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // Click handlers are reassigned on each bind to point at the current element's
                // callbacks.
                withdrawElementCreateTradeButton.setOnClickListener { createTradeListener() }
                withdrawElementAcceptTradeButton.setOnClickListener { acceptTradeListener() }
                withdrawElementTryAgainButton.setOnClickListener { tryAgainListener() }
            }
        }

        /**
         * Stops scroll-state saving and timer ticks; resumeTimer undoes both.
         */
        fun unbind() {
            scrollListener?.let { binding.list.removeOnScrollListener(it) }
            handler.removeCallbacks(tickRunnable)
        }

        fun saveState(): Parcelable? = binding.list.state
    }

    /**
     * The Bundle keys under which saveState stores its two parallel lists and from which
     * restoreState reads them.
     */
    private object Constants {
        const val KEYS = "view_holder_state_map_keys"
        const val VALUES = "view_holder_state_map_keys_values"
    }

    /**
     * Rows match by id, and contents are compared with equals, so a change in any field rebinds
     * the row.
     */
    private class ElementDiffCallback : DiffUtil.ItemCallback<WithdrawViewState.Element>() {
        override fun areContentsTheSame(oldItem: WithdrawViewState.Element, newItem: WithdrawViewState.Element): Boolean = oldItem == newItem

        override fun areItemsTheSame(oldItem: WithdrawViewState.Element, newItem: WithdrawViewState.Element): Boolean = oldItem.id == newItem.id
    }

    companion object {
        private val diffCallback = ElementDiffCallback()
    }
}
