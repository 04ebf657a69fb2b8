package app.currency2

import androidx.recyclerview.widget.DiffUtil
import app.currency.CurrencyViewState.Element as CurrencyElement

/**
 * Currencies are the same item when their ids match; a change of the selection alone is handed to
 * the holder as a CurrencyPayload.
 */
class CurrencyDiffCallback : DiffUtil.ItemCallback<CurrencyElement>() {

    override fun areItemsTheSame(oldItem: CurrencyElement, newItem: CurrencyElement): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CurrencyElement, newItem: CurrencyElement): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: CurrencyElement, newItem: CurrencyElement): Any? =
        if (oldItem.copy(isSelected = newItem.isSelected) == newItem) CurrencyPayload(newItem.isSelected) else null
}
