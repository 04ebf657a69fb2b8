/*
 * Drives DiffUtil for the reason list: rows match by reason, and a selection change is handed on
 * as a payload for a partial rebind.
 */
package app.deleteaccount.reason2

import androidx.recyclerview.widget.DiffUtil
import app.deleteaccount.reason.DeleteAccountReasonViewState

internal class ReasonDiffCallback : DiffUtil.ItemCallback<DeleteAccountReasonViewState.Element>() {

    override fun areItemsTheSame(oldItem: DeleteAccountReasonViewState.Element, newItem: DeleteAccountReasonViewState.Element): Boolean {
        return oldItem.reason == newItem.reason
    }

    override fun areContentsTheSame(oldItem: DeleteAccountReasonViewState.Element, newItem: DeleteAccountReasonViewState.Element): Boolean {
        // Only isSelected is compared, so a change in any other field of a kept reason does not
        // trigger a rebind.
        return oldItem.isSelected == newItem.isSelected
    }

    override fun getChangePayload(
        oldItem: DeleteAccountReasonViewState.Element,
        newItem: DeleteAccountReasonViewState.Element
    ): Any {
        return ReasonListAdapter.SelectionPayload(newItem.isSelected)
    }

}
