/*
 * Renders a target editor screen as a RecyclerView list of sealed EditorItem rows, mapping each
 * item class to a fixed view type number and its own ViewHolder subclass. A new list is diffed
 * through ItemDiffCallback, which matches rows by id and builds a payload for each changed row.
 * bindItemWithPayloads then applies a narrow update for amount, price and chart rows and falls
 * back to a full bindItem for every other row. User actions travel back through lambdas built at
 * bind time, into the adapter's notifier methods and from there to the optional Listener.
 * getItemViewType and onCreateViewHolder must agree on every number.
 */
package app.targeteditor

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextSwitcher
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import app.divider.ValuePayload
import app.ui3.ClickListeners
import app.ui3.DecimalInputFilter
import app.ui3.TabSelectionCallbacks
import app.ui3.animateVisibility
import app.ui3.applyHintColor
import app.ui3.showSalesInfoPopup
import app.util.applyText
import app.util.listsContentEqual
import app.util.setDrawables
import app.util.setSwitcherText
import app.util.syncCurrencyText
import com.garvetor.dmarketmobile.databinding.ViewItemNewTargetEditorAmountBinding
import com.garvetor.dmarketmobile.databinding.ViewItemNewTargetEditorChartsBinding
import com.garvetor.dmarketmobile.databinding.ViewItemNewTargetEditorErrorBinding
import com.garvetor.dmarketmobile.databinding.ViewItemNewTargetEditorExteriorPickerBinding
import com.garvetor.dmarketmobile.databinding.ViewItemNewTargetEditorHeaderBinding
import com.garvetor.dmarketmobile.databinding.ViewItemNewTargetEditorPriceInputBinding
import com.garvetor.dmarketmobile.databinding.ViewItemNewTargetEditorRecentSaleBinding
import com.garvetor.dmarketmobile.databinding.ViewItemNewTargetEditorSelectBinding
import com.garvetor.dmarketmobile.databinding.ViewItemNewTargetEditorSubtitleBinding
import com.garvetor.dmarketmobile.databinding.ViewItemNewTargetEditorTabsBinding
import com.garvetor.dmarketmobile.databinding.ViewItemNewTargetEditorTitleBinding
import com.garvetor.dmarketmobile.presentation.view.ChartView
import com.garvetor.dmarketmobile.presentation.view.PrefixEditText
import com.google.android.material.tabs.TabLayout
import app.resources3.LayoutIds

/**
 * ListAdapter computes the diff against the shared itemCallback off the main thread and then
 * dispatches the resulting change and payload events to the bind methods below.
 */
internal class TargetAdapter : ListAdapter<TargetEditorState.EditorItem, TargetAdapter.ViewHolder>(itemCallback) {

    companion object {
        /**
         * A single instance serves every adapter, since ItemDiffCallback keeps no fields of its
         * own.
         */
        private val itemCallback = ItemDiffCallback()
    }

    /**
     * Read by each notifier when an event happens, not captured at bind time, so replacing or
     * clearing it takes effect for rows already on screen; while it is null every event is
     * dropped.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Each number here must match the one getItemViewType returns for the same item class, e.g. a
     * SubtitleItem yields 9 and is inflated from targetEditorSubtitle; a number with no branch,
     * such as 11, throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val view = inflater.inflate(
                    LayoutIds.targetEditorHeader,
                    parent,
                    false
                )
                ViewHolder.HeaderViewHolder(view)
            }
            1 -> {
                val view = inflater.inflate(
                    LayoutIds.targetEditorAmount,
                    parent,
                    false
                )
                // The switcher's view factory and fade animations are set here, once per holder,
                // before any bindAmount or updateAmount writes text into it.
                ViewHolder.AmountViewHolder(view).apply {
                    createAmountSwitcher()
                }
            }
            2 -> {
                val view = inflater.inflate(
                    LayoutIds.targetEditorSelect,
                    parent,
                    false
                )
                ViewHolder.SelectViewHolder(view)
            }
            3 -> {
                val view = inflater.inflate(
                    LayoutIds.targetEditorExteriorPicker,
                    parent,
                    false
                )
                ViewHolder.ExteriorPickerViewHolder(view)
            }
            4 -> {
                val view = inflater.inflate(
                    LayoutIds.targetEditorTitle,
                    parent,
                    false
                )
                ViewHolder.TitleViewHolder(view)
            }
            9 -> {
                val view = inflater.inflate(
                    LayoutIds.targetEditorSubtitle,
                    parent,
                    false
                )
                ViewHolder.SubtitleViewHolder(view)
            }
            5 -> {
                val view = inflater.inflate(
                    LayoutIds.targetEditorPriceInput,
                    parent,
                    false
                )
                ViewHolder.PriceInputViewHolder(view)
            }
            6 -> {
                val view = inflater.inflate(
                    LayoutIds.targetEditorTabs,
                    parent,
                    false
                )
                ViewHolder.TabsViewHolder(view)
            }
            7 -> {
                val view = inflater.inflate(
                    LayoutIds.targetEditorCharts,
                    parent,
                    false
                )
                ViewHolder.ChartViewHolder(view)
            }
            8 -> {
                val view = inflater.inflate(
                    LayoutIds.targetEditorRecentSale,
                    parent,
                    false
                )
                ViewHolder.RecentSaleViewHolder(view)
            }
            10 -> {
                val view = inflater.inflate(
                    LayoutIds.targetEditorError,
                    parent,
                    false
                )
                ViewHolder.ErrorViewHolder(view)
            }
            else -> throw IllegalArgumentException("Unknown item view type: $viewType")
        }
    }

    /**
     * The when has no else and is exhaustive over the sealed EditorItem, so adding an item
     * subclass stops compilation until it gets a number here and a matching branch in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is TargetEditorState.EditorItem.HeaderItem -> 0
            is TargetEditorState.EditorItem.AmountItem -> 1
            is TargetEditorState.EditorItem.SelectItem -> 2
            is TargetEditorState.EditorItem.ExteriorItem -> 3
            is TargetEditorState.EditorItem.TitleItem -> 4
            is TargetEditorState.EditorItem.SubtitleItem -> 9
            is TargetEditorState.EditorItem.PriceInputItem -> 5
            is TargetEditorState.EditorItem.TabsItem -> 6
            is TargetEditorState.EditorItem.ChartItem -> 7
            is TargetEditorState.EditorItem.RecentSaleItem -> 8
            is TargetEditorState.EditorItem.ErrorItem -> 10
        }
    }

    /**
     * Full binds land here, and so does the payload variant through super when it decides to
     * rebind the whole row.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Every payload bind goes through bindItemWithPayloads, which chooses between a partial update
     * and a full bind.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        bindItemWithPayloads(holder, position, payloads)
    }

    /**
     * Holder types are checked again although getItemViewType already chose them, so a mismatched
     * pair binds nothing. Each lambda captures the item's id at bind time and calls an adapter
     * notifier, which looks up the listener only when the event fires.
     */
    private fun bindItem(holder: ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is TargetEditorState.EditorItem.HeaderItem -> {
                if (holder is ViewHolder.HeaderViewHolder) {
                    holder.bindHeader(
                        element = item,
                        itemTitleClickListener = { itemTitleClickNotifier(item.id) },
                        changeItemClickListener = {
                            changeClickNotifier(item.id)
                        }
                    )
                }
            }
            is TargetEditorState.EditorItem.AmountItem -> {
                if (holder is ViewHolder.AmountViewHolder) {
                    holder.bindAmount(
                        element = item,
                        decreaseClickListener = { decreaseClickNotifier(item.id) },
                        increaseClickListener = { increaseClickNotifier(item.id) }
                    )
                }
            }
            is TargetEditorState.EditorItem.SelectItem -> {
                if (holder is ViewHolder.SelectViewHolder) {
                    holder.bindSelect(
                        element = item,
                        clickListener = { selectorNotifier(item.id) }
                    )
                }
            }
            is TargetEditorState.EditorItem.ExteriorItem -> {
                if (holder is ViewHolder.ExteriorPickerViewHolder) {
                    holder.bindExteriorPicker(
                        element = item,
                        clickListener = { selectorNotifier(item.id) }
                    )
                }
            }
            is TargetEditorState.EditorItem.TitleItem -> {
                if (holder is ViewHolder.TitleViewHolder) {
                    holder.bindTitle(element = item)
                }
            }
            is TargetEditorState.EditorItem.SubtitleItem -> {
                if (holder is ViewHolder.SubtitleViewHolder) {
                    holder.bindSubtitle(element = item)
                }
            }
            is TargetEditorState.EditorItem.PriceInputItem -> {
                if (holder is ViewHolder.PriceInputViewHolder) {
                    // The price lambda passes on the id the holder reports with each edit, while
                    // the touch lambda carries no id and maps to onContentTouched.
                    holder.bindPriceInput(
                        element = item,
                        onPriceChangedListener = { itemId, newPrice ->
                            notifyPriceChanged(itemId, newPrice)
                        },
                        onContentLayoutTouchListener = {
                            contentTouchedNotifier()
                        }
                    )
                }
            }
            is TargetEditorState.EditorItem.TabsItem -> {
                if (holder is ViewHolder.TabsViewHolder) {
                    holder.bindTabs(
                        element = item,
                        onTabSelectedListener = { itemId, newPosition ->
                            notifyTabSelected(itemId, newPosition)
                        }
                    )
                }
            }
            is TargetEditorState.EditorItem.ChartItem -> {
                if (holder is ViewHolder.ChartViewHolder) {
                    holder.bindChart(
                        element = item,
                        historyTabSelectedListener = { itemId, newPosition ->
                            notifyChartHistoryTabSelected(itemId, newPosition)
                        },
                        historyFiltersClickListener = { itemId ->
                            notifyChartHistoryFiltersClicked(itemId)
                        }
                    )
                }
            }
            is TargetEditorState.EditorItem.RecentSaleItem -> {
                if (holder is ViewHolder.RecentSaleViewHolder) {
                    holder.bindRecentSale(element = item)
                }
            }
            is TargetEditorState.EditorItem.ErrorItem -> {
                if (holder is ViewHolder.ErrorViewHolder) {
                    holder.bindError(element = item)
                }
            }
        }
    }

    /**
     * Only the first payload is read. With none, super falls through to the two-argument
     * onBindViewHolder, which is a full bindItem. Amount and price rows take only a ValuePayload
     * and refresh just their value; chart rows choose a partial or full update by payload class;
     * every other holder ignores the payload and rebinds fully through super.
     */
    private fun bindItemWithPayloads(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val payload = payloads.firstOrNull()
        if (payload == null) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        when (holder) {
            is ViewHolder.AmountViewHolder -> {
                (payload as? ValuePayload)?.let { data ->
                    holder.updateAmount(data.newValue as TargetEditorState.EditorItem.AmountItem)
                }
            }
            is ViewHolder.PriceInputViewHolder -> {
                (payload as? ValuePayload)?.let { data ->
                    holder.updatePrice(
                        element = data.newValue as TargetEditorState.EditorItem.PriceInputItem,
                        onPriceChangedListener = { itemId, newPrice ->
                            notifyPriceChanged(itemId, newPrice)
                        }
                    )
                }
            }
            is ViewHolder.ExteriorPickerViewHolder -> {
                super.onBindViewHolder(holder, position, payloads)
            }
            is ViewHolder.HeaderViewHolder -> {
                super.onBindViewHolder(holder, position, payloads)
            }
            is ViewHolder.SelectViewHolder -> {
                super.onBindViewHolder(holder, position, payloads)
            }
            is ViewHolder.TitleViewHolder -> {
                super.onBindViewHolder(holder, position, payloads)
            }
            is ViewHolder.SubtitleViewHolder -> {
                super.onBindViewHolder(holder, position, payloads)
            }
            is ViewHolder.TabsViewHolder -> {
                super.onBindViewHolder(holder, position, payloads)
            }
            is ViewHolder.ChartViewHolder -> {
                // A tab-selection payload updates only the chart state, the selection and the
                // filters button; the tabs and both click listeners stay from the last bindChart.
                if (payload is ChartHistoryTabSelectionPayload) {
                    holder.updateChartState(
                        payload = payload
                    )
                } else if (payload is ChartElementPayload) {
                    // A full chart payload reruns bindChart with the new item, and bindChart
                    // itself skips its tab block when the resource id list is unchanged.
                    holder.bindChart(
                        element = payload.chartElement,
                        historyTabSelectedListener = { itemId, newPosition ->
                            notifyChartHistoryTabSelected(itemId, newPosition)
                        },
                        historyFiltersClickListener = { itemId ->
                            notifyChartHistoryFiltersClicked(itemId)
                        }
                    )
                } else {
                    // Reached when the chart holder gets a payload of neither chart class; super
                    // then binds the row fully.
                    super.onBindViewHolder(holder, position, payloads)
                }
            }
            is ViewHolder.RecentSaleViewHolder -> {
                super.onBindViewHolder(holder, position, payloads)
            }
            is ViewHolder.ErrorViewHolder -> {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    /**
     * Each notifier forwards to the Listener method of the same meaning and does nothing when no
     * listener is set.
     */
    private fun changeClickNotifier(id: String) {
        listener?.onChangeItemClicked(id)
    }

    private fun itemTitleClickNotifier(id: String) {
        listener?.onItemTitleClicked(id)
    }

    private fun decreaseClickNotifier(id: String) {
        listener?.onDecreaseClicked(id)
    }

    private fun increaseClickNotifier(id: String) {
        listener?.onIncreaseClicked(id)
    }

    private fun notifyTabSelected(id: String, newPosition: Int) {
        listener?.onTabSelected(id, newPosition)
    }

    private fun notifyPriceChanged(itemId: String, newPrice: String) {
        listener?.onPriceChanged(itemId, newPrice)
    }

    private fun selectorNotifier(id: String) {
        listener?.onSelectorClicked(id)
    }

    /**
     * Raised when the price field's keyboard Done action fires, not by an actual touch event.
     */
    private fun contentTouchedNotifier() {
        listener?.onContentTouched()
    }

    private fun notifyChartHistoryTabSelected(
        itemId: String,
        newPosition: Int
    ) {
        listener?.onChartHistoryTabSelected(itemId, newPosition)
    }

    private fun notifyChartHistoryFiltersClicked(itemId: String) {
        listener?.onChartHistoryFiltersClicked(itemId)
    }

    /**
     * Two items count as the same row when their ids match and as unchanged when equals holds; for
     * a same-id row whose contents differ, DiffUtil asks getChangePayload which payload to hand to
     * bindItemWithPayloads.
     */
    private class ItemDiffCallback : DiffUtil.ItemCallback<TargetEditorState.EditorItem>() {

        override fun areContentsTheSame(
            oldItem: TargetEditorState.EditorItem,
            newItem: TargetEditorState.EditorItem
        ): Boolean {
            // Relies on EditorItem's equals. PriceInputViewHolder's watcher assigns typed text to
            // element.value of the bound item, so that field can change after the list was
            // submitted.
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: TargetEditorState.EditorItem,
            newItem: TargetEditorState.EditorItem
        ): Boolean {
            // Matching ids mean the same row even if the item class changed; only then are
            // contents and payloads examined.
            return oldItem.id == newItem.id
        }

        override fun getChangePayload(
            oldItem: TargetEditorState.EditorItem,
            newItem: TargetEditorState.EditorItem
        ): Any? {
            // Chart pairs choose between the two chart payload classes below; every other pair, a
            // chart paired with a non-chart item included, falls through to ValuePayload.
            if (oldItem is TargetEditorState.EditorItem.ChartItem && newItem is TargetEditorState.EditorItem.ChartItem) {
                // A changed filters button, or a new tab index on the same tabs, only updates the chart state
                if (
                    !oldItem.historyTabNameResourceIdList.listsContentEqual(
                        newItem.historyTabNameResourceIdList
                    ) ||
                    (
                        oldItem.isFiltersButtonEnabled == newItem.isFiltersButtonEnabled &&
                            oldItem.selectedHistoryTabIndex == newItem.selectedHistoryTabIndex
                        )
                ) {
                    // Reached when the tab list differs, whatever the flag and index do, or when
                    // flag and index are both unchanged. Example: tabs [a, b] to [a, b, c] gives a
                    // full bindChart, so the tabs are rebuilt. Same flag, same tabs and same index
                    // with only a new chart state also rebinds fully.
                    return ChartElementPayload(newItem)
                } else {
                    // Reached when the tabs match and the flag flipped or the index moved.
                    // Example: tabs [a, b] with index 0 to 1 lands here, and the tab set is
                    // left as built.
                    return ChartHistoryTabSelectionPayload(
                        selectedTabIndex = newItem.selectedHistoryTabIndex,
                        isFiltersButtonEnabled = newItem.isFiltersButtonEnabled,
                        chartViewState = newItem.historyChartViewState
                    )
                }
            }
            // Carries both old and new item; the amount and price branches read only newValue.
            return ValuePayload(oldItem, newItem)
        }
    }

    /**
     * Implemented by the host. Every id is the EditorItem id captured when the row was last bound,
     * and onContentTouched carries none.
     */
    interface Listener {

        fun onChangeItemClicked(id: String)

        fun onItemTitleClicked(id: String)

        fun onDecreaseClicked(id: String)

        fun onIncreaseClicked(id: String)

        fun onTabSelected(id: String, position: Int)

        fun onPriceChanged(itemId: String, newPrice: String)

        fun onContentTouched()

        fun onChartHistoryTabSelected(itemId: String, newPosition: Int)

        fun onChartHistoryFiltersClicked(itemId: String)

        fun onSelectorClicked(id: String)
    }

    /**
     * Each subclass owns the view binding of one layout, bound from itemView on first use through
     * the viewBinding delegate, and exposes its own bind and update methods.
     */
    sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        class HeaderViewHolder(itemView: View) : ViewHolder(itemView) {

            private val binding: ViewItemNewTargetEditorHeaderBinding by viewBinding {
                ViewItemNewTargetEditorHeaderBinding.bind(it.itemView)
            }

            /**
             * The subtitle view shows element.title and reports clicks as item-title clicks, while
             * the title view reports change clicks; both listeners are replaced on every bind so
             * they carry the current id.
             */
            fun bindHeader(
                element: TargetEditorState.EditorItem.HeaderItem,
                itemTitleClickListener: () -> Unit,
                changeItemClickListener: () -> Unit
            ) {
                with(binding) {
                    itemView.setItemState(element.itemViewState)

                    subtitleText.text = element.title
                    subtitleText.setOnClickListener {
                        itemTitleClickListener()
                    }
                    titleText.setOnClickListener {
                        changeItemClickListener()
                    }
                }
            }
        }

        class TitleViewHolder(itemView: View) : ViewHolder(itemView) {

            private val binding: ViewItemNewTargetEditorTitleBinding by viewBinding {
                ViewItemNewTargetEditorTitleBinding.bind(it.itemView)
            }

            fun bindTitle(element: TargetEditorState.EditorItem.TitleItem) {
                with(binding) {
                    titleTextView.applyText(element.title)
                }
            }
        }

        class TabsViewHolder(itemView: View) : ViewHolder(itemView) {

            private val binding: ViewItemNewTargetEditorTabsBinding by viewBinding {
                ViewItemNewTargetEditorTabsBinding.bind(it.itemView)
            }

            /**
             * Only method a of the d_2 object passes anything on, reporting element.id captured
             * from this bind together with tab.g(); b and c do nothing. A new d_2 object is
             * created and passed to h on every bind, and the expression ends with this, so the
             * call returns the bound TabLayout.
             */
            fun bindTabs(
                element: TargetEditorState.EditorItem.TabsItem,
                onTabSelectedListener: (String, Int) -> Unit
            ): TabLayout =
                with(binding.tabLayout) {
                    s()
                    C(element.tabPosition)?.l()
                    h(
                        object : TabLayout.d_2 {
                            override fun a(tab: TabLayout.g_2) {
                                onTabSelectedListener(
                                    element.id,
                                    tab.g()
                                )
                            }

                            override fun b(tab: TabLayout.g_2) {
                            }

                            override fun c(tab: TabLayout.g_2) {
                            }
                        }
                    )
                    this
                }
        }

        class PriceInputViewHolder(itemView: View) : ViewHolder(itemView) {

            private val binding: ViewItemNewTargetEditorPriceInputBinding by viewBinding {
                ViewItemNewTargetEditorPriceInputBinding.bind(it.itemView)
            }

            /**
             * Holds the watcher attached by the latest bindPriceText so the next call can detach
             * it; it is null until the first bind.
             */
            private var priceTextWatcher: TextWatcher? = null

            /**
             * Sets the parts that updatePrice leaves alone: hint, input filter, prefix and the
             * Done action. The filters array is replaced, not appended to, on every bind.
             */
            fun bindPriceInput(
                element: TargetEditorState.EditorItem.PriceInputItem,
                onPriceChangedListener: (String, String) -> Unit,
                onContentLayoutTouchListener: () -> Unit
            ) {
                with(binding) {
                    targetPricePayInputLayout.hint = element.label
                    with(inputField) {
                        filters = arrayOf<InputFilter>(
                            DecimalInputFilter(
                                element.currencyType,
                                999999999L
                            )
                        )
                        setPrefix(element.pricePrefix)
                        // Done is treated as a content touch and consumed by returning true; any
                        // other action returns false and is left to the default handling.
                        setOnEditorActionListener { _, actionId, _ ->
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                onContentLayoutTouchListener()
                                return@setOnEditorActionListener true
                            }
                            return@setOnEditorActionListener false
                        }
                        bindPriceText(element, onPriceChangedListener)
                    }
                }
            }

            /**
             * Used for ValuePayload updates of an already bound row; reusing bindPriceText keeps
             * the watcher swap and the error line behaving exactly as in a full bind.
             */
            fun updatePrice(
                element: TargetEditorState.EditorItem.PriceInputItem,
                onPriceChangedListener: (String, String) -> Unit
            ) {
                with(binding.inputField) {
                    bindPriceText(
                        element = element,
                        onPriceChangedListener = onPriceChangedListener
                    )
                }
            }

            /**
             * Order matters: the old watcher is detached first, so whatever syncCurrencyText
             * writes into the field is not reported as a user edit; the new watcher is attached
             * only afterwards and stored for the next swap. The error line is set last, after the
             * watcher, so the item's own error state is what shows once binding ends.
             */
            private fun PrefixEditText.bindPriceText(
                element: TargetEditorState.EditorItem.PriceInputItem,
                onPriceChangedListener: (String, String) -> Unit
            ) {
                removeTextChangedListener(priceTextWatcher)
                syncCurrencyText(
                    element.value,
                    element.currencyType
                )
                val watcher = object : TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                    }

                    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    // Each edit hides the error line, stores the full text into element.value and
                    // reports it with element.id. Example: typing 1 and then 2 into an empty field
                    // reports "1" and then "12", each with the row id.
                    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                        showPriceError(error = false)
                        val value = sequence.toString()
                        element.value = value
                        onPriceChangedListener(
                            element.id,
                            value
                        )
                    }
                }
                addTextChangedListener(watcher)
                priceTextWatcher = watcher
                // With payErrorResourceId null the error text is cleared and the line hidden; with
                // an id, that string is shown.
                with(binding) {
                    targetPricePayErrorTextView.text = element.payErrorResourceId?.let {
                        root.context.getString(it)
                    }
                    showPriceError(element.payErrorResourceId != null)
                }
            }

            /**
             * applyHintColor and animateVisibility receive the same flag, so the hint color and
             * the error line always switch together.
             */
            private fun showPriceError(error: Boolean) {
                with(binding) {
                    applyHintColor(targetPricePayInputLayout, error)
                    animateVisibility(true, targetPricePayErrorTextView, error, false)
                }
            }
        }

        class ExteriorPickerViewHolder(itemView: View) : ViewHolder(itemView) {

            private val binding: ViewItemNewTargetEditorExteriorPickerBinding by viewBinding {
                ViewItemNewTargetEditorExteriorPickerBinding.bind(it.itemView)
            }
            /**
             * Resolved once per holder at construction, whereas errorColor is resolved lazily on
             * the first bind that needs it.
             */
            private val defaultColor = ContextCompat.getColor(itemView.context, R.color.blueGrey)
            private val errorColor by lazy { resolveErrorColor(itemView) }

            fun bindExteriorPicker(
                element: TargetEditorState.EditorItem.ExteriorItem,
                clickListener: () -> Unit
            ) {
                with(binding) {
                    titleText.setText(element.label)
                    // With isErrorEnabled the value text takes the error color, the stroke shows
                    // and floatView becomes INVISIBLE, hiding it while keeping its layout space;
                    // without it all three revert, so a recycled holder does not keep an earlier
                    // row's error look.
                    valueText.setTextColor(if (element.isErrorEnabled) errorColor else defaultColor)
                    valueText.setText(element.value)
                    targetEditorErrorStroke.isVisible = element.isErrorEnabled
                    with(floatView) {
                        if (!element.isErrorEnabled) {
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.INVISIBLE
                        }
                        // The float is read from its resource on every bind and passed to
                        // floatView whether or not the view is currently visible.
                        setValue(
                            ResourcesCompat.getFloat(itemView.context.resources, element.floatValueResourceId)
                        )
                    }

                    // The whole row is the click target and reports onSelectorClicked with the row
                    // id, the same event SelectItem rows send.
                    itemView.setOnClickListener { clickListener() }
                }
            }

            private fun resolveErrorColor(itemView: View) =
                ContextCompat.getColor(itemView.context, R.color.wine_red)
        }

        class SubtitleViewHolder(containerView: View) : ViewHolder(containerView) {

            private val binding: ViewItemNewTargetEditorSubtitleBinding by viewBinding {
                ViewItemNewTargetEditorSubtitleBinding.bind(it.itemView)
            }

            /**
             * Each of the three texts shows only when its resource id is non-null; a null id hides
             * the view and skips setText, so the hidden view keeps whatever text it last had.
             * Example: ids (x, null, z) show the start and end texts and hide the middle one.
             */
            fun bindSubtitle(element: TargetEditorState.EditorItem.SubtitleItem) {
                with(binding) {
                    with(startTextView) {
                        isVisible = element.startTextResourceId != null
                        element.startTextResourceId?.let {
                            setText(it)
                        }
                    }
                    with(middleTextView) {
                        isVisible = element.middleTextResourceId != null
                        element.middleTextResourceId?.let {
                            setText(it)
                        }
                    }
                    with(endTextView) {
                        isVisible = element.endTextResourceId != null
                        element.endTextResourceId?.let {
                            setText(it)
                        }
                    }
                }
            }
        }

        class SelectViewHolder(itemView: View) : ViewHolder(itemView) {

            private val binding: ViewItemNewTargetEditorSelectBinding by viewBinding {
                ViewItemNewTargetEditorSelectBinding.bind(it.itemView)
            }
            private val defaultColor = ContextCompat.getColor(
                itemView.context,
                R.color.blueGrey
            )
            /**
             * Resolved lazily, like the exterior row's error color, but from sunset_orange instead
             * of wine_red; both rows use blueGrey as the normal color.
             */
            private val errorColor by lazy { resolveErrorColor(itemView) }

            /**
             * The value line hides when the text applyText leaves in it is null or empty, e.g. an
             * empty value shows only the icon and label; the error color and stroke are reset from
             * isErrorEnabled on every bind.
             */
            fun bindSelect(
                element: TargetEditorState.EditorItem.SelectItem,
                clickListener: () -> Unit
            ) {
                with(binding) {
                    rightIcon.setImageResource(element.iconResId)
                    targetEditorSelectLabelTextView.applyText(element.label)
                    with(subtitleText) {
                        setTextColor(
                            if (element.isErrorEnabled) errorColor else defaultColor
                        )
                        applyText(element.value)
                        isVisible = !text.isNullOrEmpty()
                    }
                    targetEditorErrorStroke.isVisible = element.isErrorEnabled
                    itemView.setOnClickListener { clickListener() }
                }
            }

            private fun resolveErrorColor(itemView: View) =
                ContextCompat.getColor(itemView.context, R.color.sunset_orange)
        }

        class ChartViewHolder(itemView: View) : ViewHolder(itemView) {

            private val binding: ViewItemNewTargetEditorChartsBinding by viewBinding {
                ViewItemNewTargetEditorChartsBinding.bind(it.itemView)
            }
            /**
             * Keeps the callback object from the last bindChart so the next bind can pass it to K
             * before a new one is created and passed to h.
             */
            private var tabSelectedListener: TabLayout.d_2? = null

            fun bindChart(
                element: TargetEditorState.EditorItem.ChartItem,
                historyTabSelectedListener: (String, Int) -> Unit,
                historyFiltersClickListener: (String) -> Unit
            ) {
                with(binding) {
                    // The tag stores the resource id list the tab block last ran for; it is null
                    // on a fresh holder, so the first bind always runs the block. Example: binding
                    // [a, b] twice runs it once, and switching to [a, c] runs it again and stores
                    // [a, c].
                    val currentTabs = tabLayout.tag as? List<*>
                    if (currentTabs == null ||
                        !currentTabs.listsContentEqual(element.historyTabNameResourceIdList)
                    ) {
                        tabLayout.I()
                        element.historyTabNameResourceIdList.forEach {
                            tabLayout.F().apply {
                                r(it)
                                tabLayout.i(this)
                            }
                        }
                        tabLayout.tag = element.historyTabNameResourceIdList
                    }

                    // The filters listener is replaced on each bind so it reports the current
                    // element.id, and the button's visibility follows isFiltersButtonEnabled.
                    itemChartHistoryFiltersButton.isVisible = element.isFiltersButtonEnabled
                    itemChartHistoryFiltersButton.setOnClickListener(
                        ClickListeners.createClickListener {
                            historyFiltersClickListener(element.id)
                        }
                    )

                    tabSelectedListener?.let(tabLayout::K)
                    tabSelectedListener = TabSelectionCallbacks.FACTORY.create { tab ->
                        historyTabSelectedListener(element.id, tab.g())
                    }
                    tabLayout.h(tabSelectedListener!!)

                    // The chart state is set first; the selection check waits for the chart view's
                    // next layout and acts only when selectedTabPosition differs from the item's
                    // index. Example: position 0 with index 1 calls C(1)?.l(), while position 1
                    // with index 1 does nothing.
                    itemChartHistoryChartView.setState(element.historyChartViewState)
                    itemChartHistoryChartView.doOnNextLayout {
                        if (tabLayout.selectedTabPosition != element.selectedHistoryTabIndex) {
                            tabLayout.C(element.selectedHistoryTabIndex)?.l()
                        }
                    }
                }
            }

            /**
             * Partial counterpart of bindChart covering chart state, the deferred selection check
             * and filters button visibility; the tabs, the tag and both listeners, with the ids
             * they captured, stay from the last full bind.
             */
            fun updateChartState(payload: ChartHistoryTabSelectionPayload) {
                with(binding) {
                    itemChartHistoryChartView.setState(payload.chartViewState)
                    itemChartHistoryChartView.doOnNextLayout {
                        if (tabLayout.selectedTabPosition != payload.selectedTabIndex) {
                            tabLayout.C(payload.selectedTabIndex)?.l()
                        }
                    }
                    itemChartHistoryFiltersButton.isVisible = payload.isFiltersButtonEnabled
                }
            }
        }

        class RecentSaleViewHolder(itemView: View) : ViewHolder(itemView) {

            private val binding: ViewItemNewTargetEditorRecentSaleBinding by viewBinding {
                ViewItemNewTargetEditorRecentSaleBinding.bind(it.itemView)
            }

            /**
             * Writes the three texts, attaches the rarity icon at the end of nameText only when a
             * resource id is given, and returns nameText.
             */
            fun bindRecentSale(element: TargetEditorState.EditorItem.RecentSaleItem): AppCompatTextView =
                with(binding) {
                    priceText.setText(element.date)
                    dateText.setText(element.operationType)
                    nameText.text = element.price
                    val rarityIconDrawable = element.rarityIconResId?.let {
                        ContextCompat.getDrawable(nameText.context, it)
                    }
                    nameText.setDrawables(
                        end = rarityIconDrawable
                    )
                    // The popup is offered only when an icon exists and at least one of float,
                    // phase or pattern is non-null; an icon with all three null takes the else
                    // branch. That branch clears the listener and both flags, so a recycled holder
                    // keeps no popup from an earlier row.
                    if (rarityIconDrawable != null &&
                        (element.float != null || element.phase != null || element.pattern != null)
                    ) {
                        nameText.setOnClickListener {
                            // The popup receives a single Triple ordered float, pattern, phase.
                            nameText.showSalesInfoPopup(
                                titleResId = element.popupTitleResId,
                                itemList = listOf(
                                    Triple(
                                        element.float,
                                        element.pattern,
                                        element.phase
                                    )
                                ),
                                widthRatio = 0.9f
                            )
                        }
                        nameText.isClickable = true
                        nameText.isFocusable = true
                    } else {
                        nameText.setOnClickListener(null)
                        nameText.isClickable = false
                        nameText.isFocusable = false
                    }
                    nameText
                }
        }

        class ErrorViewHolder(itemView: View) : ViewHolder(itemView) {

            private val binding: ViewItemNewTargetEditorErrorBinding by viewBinding {
                ViewItemNewTargetEditorErrorBinding.bind(it.itemView)
            }

            fun bindError(element: TargetEditorState.EditorItem.ErrorItem) {
                binding.errorTextView.applyText(element.message)
            }
        }

        class AmountViewHolder(itemView: View) : ViewHolder(itemView) {

            private val binding: ViewItemNewTargetEditorAmountBinding by viewBinding {
                ViewItemNewTargetEditorAmountBinding.bind(it.itemView)
            }

            /**
             * Listeners are replaced on each full bind, whereas updateAmount changes only the
             * switcher text.
             */
            fun bindAmount(
                element: TargetEditorState.EditorItem.AmountItem,
                decreaseClickListener: () -> Unit,
                increaseClickListener: () -> Unit
            ) {
                with(binding) {
                    targetEditorAmountTextSwitcher.setSwitcherText(element.value)
                    decreaseButton.setOnClickListener { decreaseClickListener() }
                    increaseButton.setOnClickListener { increaseClickListener() }
                }
            }

            fun updateAmount(element: TargetEditorState.EditorItem.AmountItem) {
                with(binding) {
                    targetEditorAmountTextSwitcher.setSwitcherText(element.value)
                }
            }

            /**
             * ViewSwitcher.setFactory builds both child views at once through createSwitcherChild,
             * so this has to run before any text is set on the switcher.
             */
            fun createAmountSwitcher(): TextSwitcher =
                with(binding.targetEditorAmountTextSwitcher) {
                    setFactory { createSwitcherChild() }
                    setInAnimation(context, android.R.anim.fade_in)
                    setOutAnimation(context, android.R.anim.fade_out)
                    this
                }

            /**
             * Inflated with attachToRoot false because the switcher adds each child itself;
             * passing the switcher as parent still gives the child its layout params.
             */
            private fun createSwitcherChild(): View {
                return LayoutInflater.from(binding.targetEditorAmountTextSwitcher.context).inflate(
                    LayoutIds.targetEditorAmountText,
                    binding.targetEditorAmountTextSwitcher,
                    false
                )
            }
        }
    }

    /**
     * Payload for a full chart rebind, carrying the entire new chart item for bindChart.
     */
    data class ChartElementPayload(val chartElement: TargetEditorState.EditorItem.ChartItem)

    /**
     * Holds exactly the three values updateChartState reads, all taken from the new chart item.
     */
    data class ChartHistoryTabSelectionPayload(
        val selectedTabIndex: Int,
        val isFiltersButtonEnabled: Boolean,
        val chartViewState: ChartView.State
    )
}
