/*
 * Shows the item details screen as a RecyclerView list of ListElement rows. Each element class
 * gets its own view type, taken from its place in VIEW_TYPES, and onCreateViewHolder inflates the
 * matching layout, or the loading layout for any other class. Binding casts the holder's binding
 * to the row's layout type, fills it from the element and wires click handlers that get this
 * adapter and the row's id. The notify methods and the forwarding functions in the companion turn
 * clicks into ItemDetailsListener calls. When the diff finds that a chart row changed only its
 * selected history tab, just that tab is restored instead of a full rebind.
 */
package app.chart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.item.detail.ItemViewState.ListElement
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.ViewItemAuthorizeRequiredBinding
import com.garvetor.dmarketmobile.databinding.ViewItemChartBinding
import com.garvetor.dmarketmobile.databinding.ViewItemChartTabsBinding
import com.garvetor.dmarketmobile.databinding.ViewItemItemButtonBinding
import com.garvetor.dmarketmobile.databinding.ViewItemItemCumulativePriceQuantityBinding
import com.garvetor.dmarketmobile.databinding.ViewItemItemGeneralBinding
import com.garvetor.dmarketmobile.databinding.ViewItemItemHorizontalItemsListBinding
import com.garvetor.dmarketmobile.databinding.ViewItemItemNoListDataBinding
import com.garvetor.dmarketmobile.databinding.ViewItemItemSaleBinding
import com.garvetor.dmarketmobile.databinding.ViewItemItemSubtitleQuantityBinding
import com.garvetor.dmarketmobile.databinding.ViewItemItemTitleBinding
import com.garvetor.dmarketmobile.databinding.ViewItemSubtitleBinding

/**
 * Rows of the item details screen, one view type per [ListElement] kind; clicks go to the
 * [ItemDetailsListener] with the id of the row.
 */
class ItemDetailsAdapter : ListAdapter<ListElement, RecyclerView.ViewHolder>(ElementDiff) {

    /**
     * Receiver of the rows' clicks; every call carries the id of the ListElement whose row was
     * clicked, plus the tab index, item id or NFT address where the method takes one.
     */
    interface ItemDetailsListener {
        fun onChartPointClicked(elementId: String, tabIndex: Int)
        fun onSellClicked(elementId: String)
        fun onSubtitleClicked(elementId: String)
        fun onSubtitleTapped(elementId: String)
        fun onGeneralClicked(elementId: String)
        fun onActionTapped(elementId: String)
        fun onViewOnMarketButtonClicked(elementId: String)
        fun onOfferClicked(elementId: String)
        fun onRefreshClicked(elementId: String)
        fun onChartTabSelected(elementId: String, tabIndex: Int)
        fun onP2PDeliveryInfoClicked(elementId: String)
        fun onTorreToClicked(elementId: String)
        fun onViewOnMarketClicked(elementId: String)
        fun onChartTapped(elementId: String)
        fun onSimilarItemClicked(elementId: String, itemId: String)
        fun onNftAddressClicked(elementId: String, nftAddress: String)
    }

    /** Payload of a chart row whose only change is the selected history tab. */
    data class ChartHistoryTabSelectionPayload(val selectedTabIndex: Int)

    /**
     * Holds only the row's root view; the per-kind binding is obtained at bind time through the
     * binder calls, and the casts there must match the layout inflated for that view type.
     */
    private class ElementViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Stays null until setListener is called; every forwarding call uses a safe call, so clicks
     * arriving while it is null are dropped.
     */
    private var listener: ItemDetailsListener? = null

    fun setListener(listener: ItemDetailsListener?) {
        this.listener = listener
    }

    /**
     * Public entry point that raises onChartTapped for the given row id.
     */
    fun notifyChartHistoryFiltersClicked(elementId: String) {
        listener?.onChartTapped(elementId)
    }

    /**
     * Public entry point that raises onSubtitleClicked for the given row id.
     */
    fun notifySubtitleActionButtonClicked(elementId: String) {
        listener?.onSubtitleClicked(elementId)
    }

    /**
     * Public entry point that raises onChartTabSelected with the row id and tab index passed in.
     */
    fun notifyChartTabsTabSelected(elementId: String, tabIndex: Int) {
        listener?.onChartTabSelected(elementId, tabIndex)
    }

    /**
     * The view type is the index of the element's class in VIEW_TYPES, e.g. a Title row gets 4 and
     * a Loading row 0, so reordering that list renumbers every view type.
     */
    override fun getItemViewType(position: Int): Int = VIEW_TYPES.indexOf(getItem(position)::class.java)

    /**
     * Maps the view type back through VIEW_TYPES to the element class and inflates its layout
     * without attaching it, since RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val root = when (VIEW_TYPES[viewType]) {
            ListElement.Title::class.java -> ViewItemItemTitleBinding.inflate(inflater, parent, false).root
            ListElement.Subtitle::class.java -> ViewItemSubtitleBinding.inflate(inflater, parent, false).root
            ListElement.SubtitleQuantity::class.java -> ViewItemItemSubtitleQuantityBinding.inflate(inflater, parent, false).root
            ListElement.HorizontalItemsList::class.java -> ViewItemItemHorizontalItemsListBinding.inflate(inflater, parent, false).root
            ListElement.Sale::class.java -> ViewItemItemSaleBinding.inflate(inflater, parent, false).root
            ListElement.CumulativePriceQuantity::class.java -> ViewItemItemCumulativePriceQuantityBinding.inflate(inflater, parent, false).root
            ListElement.General::class.java -> ViewItemItemGeneralBinding.inflate(inflater, parent, false).root
            ListElement.Chart::class.java -> ViewItemChartBinding.inflate(inflater, parent, false).root
            ListElement.ChartTabs::class.java -> ViewItemChartTabsBinding.inflate(inflater, parent, false).root
            ListElement.NoListData::class.java -> ViewItemItemNoListDataBinding.inflate(inflater, parent, false).root
            ListElement.AuthorizeRequired::class.java -> ViewItemAuthorizeRequiredBinding.inflate(inflater, parent, false).root
            ListElement.Button::class.java -> ViewItemItemButtonBinding.inflate(inflater, parent, false).root
            else -> inflater.inflate(R.layout.view_item_item_loading, parent, false)
        }
        return ElementViewHolder(root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the last payload is looked at, so when several tab changes are queued the newest
        // index wins; an empty list gives null and a full bind.
        val payload = payloads.lastOrNull() as? ChartHistoryTabSelectionPayload
        if (payload != null) {
            val binding = ChartBinder()(holder) as ViewItemChartBinding
            // Adds a ChartTabRestoreListener and then asks for layout, so a layout pass follows
            // and the listener can act on the payload's tab index.
            binding.root.addOnLayoutChangeListener(ChartTabRestoreListener(binding, payload))
            binding.root.requestLayout()
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows need no binding, and HorizontalItemsList rows are bound entirely by their
        // binder call.
        when (val element = getItem(position)) {
            is ListElement.Title -> with(TitleBinder()(holder) as ViewItemItemTitleBinding) {
                titleText.setText(element.textResourceId)
                // The action button shows only when a text id is set; its click listener is
                // attached either way.
                actionButton.visibility = if (element.actionButtonTextResourceId != null) View.VISIBLE else View.GONE
                element.actionButtonTextResourceId?.let { actionButton.setText(it) }
                actionButton.setOnClickListener { ChartFiltersClickRef(this@ItemDetailsAdapter)(element.id) }
            }
            is ListElement.Subtitle -> with(SubtitleBinder()(holder) as ViewItemSubtitleBinding) {
                // A null text id leaves that text view as it was, so a recycled row keeps the text
                // of the Subtitle it showed before.
                element.startTextResourceId?.let { textFirst.setText(it) }
                element.middleTextResourceId?.let { textSecond.setText(it) }
                element.endTextResourceId?.let { textThird.setText(it) }
                textThird.setOnClickListener { ChartSubtitleActionAdapter(this@ItemDetailsAdapter)(element.id) }
            }
            is ListElement.SubtitleQuantity -> with(SubtitleQuantityBinder()(holder) as ViewItemItemSubtitleQuantityBinding) {
                title.setText(element.textResourceId)
            }
            is ListElement.Sale -> with(SaleItemBinder()(holder) as ViewItemItemSaleBinding) {
                title.text = element.operationType
                subtitle.text = element.date
                price.text = element.price
            }
            is ListElement.CumulativePriceQuantity -> with(CumulativePriceBinder()(holder) as ViewItemItemCumulativePriceQuantityBinding) {
                element.valueTextViewState.applyTo(primaryText)
                element.quantityTextViewState.applyTo(secondaryText)
            }
            is ListElement.General -> with(GeneralItemBinder()(holder) as ViewItemItemGeneralBinding) {
                placeholderStart.setImageURI(element.imageUrl)
                title.text = element.title
                // With a null price the price view keeps whatever a recycled row showed before.
                element.price?.applyTo(price)
                // The heart is selected only when favoritesData is present and its isChecked is
                // true; a missing favoritesData counts as unchecked.
                favoriteIcon.isSelected = element.favoritesData?.isChecked == true
                favoriteIcon.setOnClickListener { MoreStickerClickRef(this@ItemDetailsAdapter)(element.id) }
                titlePrice.setOnClickListener { FavoritesClickRef(this@ItemDetailsAdapter)(element.id) }
                labelItemName.setOnClickListener { GeneralTitleClickRef(this@ItemDetailsAdapter)(element.id) }
                instantSaleItem.setOnClickListener { TorreToInfoClickRef(this@ItemDetailsAdapter)(element.id) }
                priceContainer.setOnClickListener { WithdrawClickRef(this@ItemDetailsAdapter)(element.id) }
                item.setOnClickListener { LoginClickRef(this@ItemDetailsAdapter)(element.id) }
            }
            is ListElement.Chart -> with(ChartBinder()(holder) as ViewItemChartBinding) {
                // A layout change listener is added on every full bind of a chart row.
                root.addOnLayoutChangeListener(ChartTabSelectListener(this, element))
                chartView.state = element.historyChartViewState
                areaChartView.state = element.supplyAndDemandChartViewState
                rangeButton.setOnClickListener { ChartHistoryFiltersClickAdapter(this@ItemDetailsAdapter)(element.id) }
                // Passes the tab index stored in the element at bind time, not the tab currently
                // shown.
                periodButton.setOnClickListener { ChartTabSelectedRef(this@ItemDetailsAdapter)(element.id, element.selectedHistoryTabIndex) }
            }
            is ListElement.ChartTabs -> with(ChartTabsBinder()(holder) as ViewItemChartTabsBinding) {
                // getTabAt returns null for an index outside the tab count, and then no tab is
                // selected here.
                tabs.getTabAt(element.selectedTabIndex)?.select()
                // Reads the tab position at click time; TabLayout reports -1 when no tab is
                // selected.
                tabs.setOnClickListener { ChartTabSelectedAdapter(this@ItemDetailsAdapter)(element.id, tabs.selectedTabPosition) }
            }
            is ListElement.NoListData -> with(NoListDataBinder()(holder) as ViewItemItemNoListDataBinding) {
                message.setText(element.textResourceId)
                placeholder.setOnClickListener { DeliveryInfoClickRef(this@ItemDetailsAdapter)(element.id) }
            }
            is ListElement.AuthorizeRequired -> with(AuthorizeRequiredBinder()(holder) as ViewItemAuthorizeRequiredBinding) {
                element.messageTextViewState.applyTo(messageText)
                primaryButton.setOnClickListener { ButtonClickRef(this@ItemDetailsAdapter)(element.id) }
                secondaryButton.setOnClickListener { SignUpClickRef(this@ItemDetailsAdapter)(element.id) }
            }
            is ListElement.Button -> with(ItemButtonBinder()(holder) as ViewItemItemButtonBinding) {
                element.titleTextState.applyTo(button)
                button.setOnClickListener { SellerOffersClickRef(this@ItemDetailsAdapter)(element.id) }
            }
            is ListElement.HorizontalItemsList -> HorizontalListBinder()(holder)
            is ListElement.Loading -> Unit
        }
    }

    companion object {

        /**
         * The order of this list defines the view type numbers used by getItemViewType and
         * onCreateViewHolder.
         */
        private val VIEW_TYPES: List<Class<out ListElement>> = listOf(
            ListElement.Loading::class.java,
            ListElement.Subtitle::class.java,
            ListElement.SubtitleQuantity::class.java,
            ListElement.HorizontalItemsList::class.java,
            ListElement.Title::class.java,
            ListElement.Sale::class.java,
            ListElement.CumulativePriceQuantity::class.java,
            ListElement.General::class.java,
            ListElement.Chart::class.java,
            ListElement.ChartTabs::class.java,
            ListElement.NoListData::class.java,
            ListElement.AuthorizeRequired::class.java,
            ListElement.Button::class.java,
        )

        /**
         * Rows match by id; a matching row whose contents differ by equals is rebound, either
         * fully or through the payload below.
         */
        private object ElementDiff : DiffUtil.ItemCallback<ListElement>() {
            override fun areItemsTheSame(oldItem: ListElement, newItem: ListElement): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ListElement, newItem: ListElement): Boolean = oldItem == newItem

            // Gives a payload only when copying the old chart with the new tab index yields the
            // new chart, i.e. the tab index is the only change: old Chart(id "c", tab 0) and new
            // Chart(id "c", tab 2) with all else equal give payload 2. Any other change gives null
            // and a full rebind.
            override fun getChangePayload(oldItem: ListElement, newItem: ListElement): Any? =
                if (oldItem is ListElement.Chart && newItem is ListElement.Chart &&
                    oldItem.copy(selectedHistoryTabIndex = newItem.selectedHistoryTabIndex) == newItem
                ) ChartHistoryTabSelectionPayload(newItem.selectedHistoryTabIndex) else null
        }

        /**
         * Each function forwards straight to one listener method and does nothing while no
         * listener is set. The method it calls, not its name, tells which event it raises:
         * onLoginClickStatic raises onActionTapped, and onDeliveryClickStatic raises
         * onActionTapped too.
         */
        fun onLoginClickStatic(adapter: ItemDetailsAdapter, elementId: String) { adapter.listener?.onActionTapped(elementId) }
        fun onTitleClickStatic(adapter: ItemDetailsAdapter, elementId: String) { adapter.listener?.onSubtitleTapped(elementId) }
        fun onTitleClickStaticAlt(adapter: ItemDetailsAdapter, elementId: String) { adapter.listener?.onViewOnMarketClicked(elementId) }
        fun onChartTabSelectedStatic(adapter: ItemDetailsAdapter, elementId: String, tabIndex: Int) { adapter.listener?.onChartPointClicked(elementId, tabIndex) }
        fun onChartTabsRefreshStatic(adapter: ItemDetailsAdapter, elementId: String) { adapter.listener?.onRefreshClicked(elementId) }
        fun onTorreToClickStatic(adapter: ItemDetailsAdapter, elementId: String) { adapter.listener?.onTorreToClicked(elementId) }
        fun onOwnerAddressCopyStatic(adapter: ItemDetailsAdapter, elementId: String, nftAddress: String) { adapter.listener?.onNftAddressClicked(elementId, nftAddress) }
        fun onDeliveryInfoClickStatic(adapter: ItemDetailsAdapter, elementId: String) { adapter.listener?.onP2PDeliveryInfoClicked(elementId) }
        fun onFavoritesToggleStatic(adapter: ItemDetailsAdapter, elementId: String) { adapter.listener?.onGeneralClicked(elementId) }
        fun onStickerActionStatic(adapter: ItemDetailsAdapter, elementId: String, itemId: String) { adapter.listener?.onSimilarItemClicked(elementId, itemId) }
        fun onSignUpClickStatic(adapter: ItemDetailsAdapter, elementId: String) { adapter.listener?.onViewOnMarketButtonClicked(elementId) }
        fun onDeliveryClickStatic(adapter: ItemDetailsAdapter, elementId: String) { adapter.listener?.onActionTapped(elementId) }
        fun onWithdrawClickStatic(adapter: ItemDetailsAdapter, elementId: String) { adapter.listener?.onSellClicked(elementId) }
        /**
         * Raises onOfferClicked for the row, whatever the function name suggests.
         */
        fun onAllSellerOffersClickStatic(adapter: ItemDetailsAdapter, elementId: String) { adapter.listener?.onOfferClicked(elementId) }
    }
}
