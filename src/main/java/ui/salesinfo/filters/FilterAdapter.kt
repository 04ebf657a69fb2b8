/*
 * Shows the sales-info filter list as a RecyclerView, with one row layout for each FilterListItem
 * subtype. getItemViewType turns each item into a FilterItemType code, and onCreateViewHolder
 * turns that code back into the matching FilterViewHolder. When a payload from FilterDiffCallback
 * arrives, only selection or input state is refreshed; every other change goes through a full
 * bind. The constructor lambdas are not called here: they are handed to the holders on each bind
 * and fire from their clicks and text changes.
 */
package ui.salesinfo.filters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.divider.ValuePayload
import app.market.model.AttributeKey
import app.market.model.SalesInfoFilterValue
import app.filter2.SalesInfoFiltersViewState.FilterListItem

class FilterAdapter(
    private val onFilterClickListener: (AttributeKey) -> Unit,
    private val onOptionClickListener: (AttributeKey, SalesInfoFilterValue) -> Unit,
    private val onAddChipClickListener: (AttributeKey, String?) -> Unit,
    private val onChipRemoveClickListener: (AttributeKey, String) -> Unit,
    private val onInputTextChangeListener: (AttributeKey, Boolean, String?) -> Unit,
) : ListAdapter<FilterListItem, FilterViewHolder>(FilterDiffCallback()) {

    /**
     * The when has no else branch, so every new FilterListItem subtype needs a FilterItemType
     * entry here and a matching branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is FilterListItem.SpaceItem -> FilterItemType.SPACE_8
            is FilterListItem.FilterItem -> FilterItemType.FILTER
            is FilterListItem.InputItem -> FilterItemType.INPUT
            is FilterListItem.OptionItem -> FilterItemType.OPTION
            is FilterListItem.TitleItem -> FilterItemType.TITLE
        }.code
    }

    /**
     * Each branch uses as?, so if the holder is not the expected class the cast gives null and the
     * row is left unbound. SpaceItem rows have nothing to bind.
     */
    fun bindItem(holder: FilterViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is FilterListItem.SpaceItem -> Unit
            is FilterListItem.TitleItem -> (holder as? FilterViewHolder.TitleViewHolder)
                ?.bind(item)

            is FilterListItem.FilterItem -> (holder as? FilterViewHolder.FilterItemViewHolder)
                ?.bind(item, onFilterClickListener)

            is FilterListItem.InputItem -> (holder as? FilterViewHolder.InputViewHolder)
                ?.bind(
                    element = item,
                    onAddChipClicked = onAddChipClickListener,
                    onChipRemoveClickListener = onChipRemoveClickListener,
                    onInputTextChangeListener = onInputTextChangeListener
                )

            is FilterListItem.OptionItem -> (holder as? FilterViewHolder.OptionViewHolder)
                ?.bind(item, onOptionClickListener)
        }
    }

    /**
     * Works with FilterDiffCallback.getChangePayload: a non-null payload leads to a partial
     * update, and a null one reaches here as an empty list.
     */
    fun bindPayloads(holder: FilterViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // RecyclerView.Adapter's default three-argument bind forwards to the two-argument
            // onBindViewHolder, so an empty payload list gives a full bindItem.
            super.onBindViewHolder(holder, position, payloads)
        } else when (holder) {
            // Partial update with the item carried by the payload from FilterDiffCallback
            is FilterViewHolder.OptionViewHolder -> {
                (payloads.firstOrNull() as? ValuePayload)?.also { payload ->
                    holder.updateSelection(payload.newValue as FilterListItem.OptionItem)
                }
            }

            is FilterViewHolder.InputViewHolder -> {
                (payloads.firstOrNull() as? ValuePayload)?.also { payload ->
                    holder.updateState(payload.newValue as FilterListItem.InputItem)
                }
            }

            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * viewType is always a code produced by getItemViewType, so fromIndex maps it back to the same
     * FilterItemType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return when (FilterItemType.fromIndex(viewType)) {
            FilterItemType.SPACE_8 -> FilterViewHolder.SpaceViewHolder.create(parent)
            FilterItemType.TITLE -> FilterViewHolder.TitleViewHolder.create(parent)
            FilterItemType.FILTER -> FilterViewHolder.FilterItemViewHolder.create(parent)
            FilterItemType.INPUT -> FilterViewHolder.InputViewHolder.create(parent)
            FilterItemType.OPTION -> FilterViewHolder.OptionViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Both onBindViewHolder overloads call the public bind helpers, so the binding logic stays in
     * bindItem and bindPayloads.
     */
    override fun onBindViewHolder(
        holder: FilterViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        bindPayloads(holder, position, payloads)
    }
}
