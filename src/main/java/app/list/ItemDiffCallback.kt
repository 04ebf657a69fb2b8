/*
 * Tells ListAdapter how to diff SellItemElement lists: rows match by id and their contents by full
 * equality, and a changed row whose price, fee, income or sell-details fields differ gets a
 * ChangePayload so the adapter can rebind it partially.
 */
package app.list

import androidx.recyclerview.widget.DiffUtil
import app.deposit.SellItemsViewState.SellItemElement

internal class ItemDiffCallback : DiffUtil.ItemCallback<SellItemElement>() {

    override fun areContentsTheSame(oldItem: SellItemElement, newItem: SellItemElement) =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: SellItemElement, newItem: SellItemElement) =
        oldItem.id == newItem.id

    /**
     * DiffUtil calls this only for rows with the same id whose contents differ; when only fields
     * outside this check change, null is returned and the row gets a full rebind.
     */
    override fun getChangePayload(oldItem: SellItemElement, newItem: SellItemElement): Any? {
        return if (oldItem.pricePrefix != newItem.pricePrefix
            || oldItem.isPriceAreaVisible != newItem.isPriceAreaVisible
            || oldItem.instantMarketPrice != newItem.instantMarketPrice
            || oldItem.oldInstantMarketPrice != newItem.oldInstantMarketPrice
            || oldItem.currentSellingPrice != newItem.currentSellingPrice
            || oldItem.sellingPriceErrorTextState != newItem.sellingPriceErrorTextState
            || oldItem.feeTextState != newItem.feeTextState
            || oldItem.currentIncome != newItem.currentIncome
            || oldItem.sellDetailsTypeElement != newItem.sellDetailsTypeElement
        ) {
            ChangePayload(update = true)
        } else {
            null
        }
    }
}
