/*
 * Tells a RecyclerView list differ how to match and compare transaction rows. Rows count as the
 * same item when their ids match, and as unchanged only when the whole elements are equal. When a
 * matched row differs, the differ asks for a payload, which records whether the status area, the
 * action area, or both changed.
 */
package p2p.transactions2

import androidx.recyclerview.widget.DiffUtil
import p2p.transactions.P2PTransactionsViewState

object SubscriptionDiffCallback : DiffUtil.ItemCallback<P2PTransactionsViewState.TransactionElement>() {

    override fun areItemsTheSame(
        oldItem: P2PTransactionsViewState.TransactionElement,
        newItem: P2PTransactionsViewState.TransactionElement
    ): Boolean = compareIds(oldItem, newItem)

    override fun areContentsTheSame(
        oldItem: P2PTransactionsViewState.TransactionElement,
        newItem: P2PTransactionsViewState.TransactionElement
    ): Boolean = compareItems(oldItem, newItem)

    override fun getChangePayload(
        oldItem: P2PTransactionsViewState.TransactionElement,
        newItem: P2PTransactionsViewState.TransactionElement
    ): ItemChange? = buildChangePayload(oldItem, newItem)

    fun compareItems(
        oldItem: P2PTransactionsViewState.TransactionElement,
        newItem: P2PTransactionsViewState.TransactionElement
    ) = oldItem == newItem

    fun compareIds(
        oldItem: P2PTransactionsViewState.TransactionElement,
        newItem: P2PTransactionsViewState.TransactionElement
    ) = oldItem.id == newItem.id

    fun buildChangePayload(
        oldItem: P2PTransactionsViewState.TransactionElement,
        newItem: P2PTransactionsViewState.TransactionElement
    ): ItemChange? {
        // Timer data belongs to the status group, so a ticking timer marks the status as changed
        // even when the icon and message stay the same.
        val isStatusChanged = oldItem.statusMessageIconResId != newItem.statusMessageIconResId
            || oldItem.statusMessageResId != newItem.statusMessageResId
            || oldItem.timerData != newItem.timerData

        // For example, if only isProgressShowing flips, isStatusChanged is false and
        // isActionsChanged is true, giving ItemChange(false, true).
        val isActionsChanged = oldItem.isProgressShowing != newItem.isProgressShowing
            || oldItem.generalActionButtonResId != newItem.generalActionButtonResId
            || oldItem.secondaryActionButtonResId != newItem.secondaryActionButtonResId

        // Null is returned when the elements differ only in fields outside both groups, so the
        // adapter gets no payload and rebinds the whole row.
        return if (isStatusChanged || isActionsChanged) ItemChange(isStatusChanged, isActionsChanged)
        else null
    }
}
