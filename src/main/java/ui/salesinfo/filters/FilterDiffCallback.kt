/*
 * Decides how the filter list changes between submissions. A row is the same item when both its
 * class and its id match, and its contents are compared with ==. When an OptionItem changes its
 * selection, or an InputItem changes its warning or values, the callback returns a ValuePayload so
 * that FilterAdapter can do a partial rebind.
 */
package ui.salesinfo.filters

import androidx.recyclerview.widget.DiffUtil
import app.divider.ValuePayload
import app.filter2.SalesInfoFiltersViewState.FilterListItem

class FilterDiffCallback : DiffUtil.ItemCallback<FilterListItem>() {

    override fun areItemsTheSame(
        oldItem: FilterListItem,
        newItem: FilterListItem
    ): Boolean {
        // The class check stops rows of different types that share an id from being treated as the
        // same item.
        return oldItem::class == newItem::class && oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: FilterListItem,
        newItem: FilterListItem
    ): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: FilterListItem, newItem: FilterListItem): Any? =
        when {
            // Example: an OptionItem with the same id whose isSelected goes from false to true
            // gets a ValuePayload, so only OptionViewHolder.updateSelection runs.
            oldItem is FilterListItem.OptionItem
                    && newItem is FilterListItem.OptionItem
                    && oldItem.id == newItem.id
                    && oldItem.isSelected != newItem.isSelected -> ValuePayload(oldItem, newItem)

            oldItem is FilterListItem.InputItem
                    && newItem is FilterListItem.InputItem
                    && oldItem.id == newItem.id
                    && (oldItem.warningTextState != newItem.warningTextState
                    || oldItem.values != newItem.values
                    ) -> ValuePayload(oldItem, newItem)

            else -> super.getChangePayload(oldItem, newItem)
        }
}
