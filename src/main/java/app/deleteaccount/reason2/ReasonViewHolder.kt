/*
 * Binds one reason row: the full bind sets the label, the check icon and the click target, while
 * the payload bind only updates the icon's visibility for a selection change on the same reason.
 */
package app.deleteaccount.reason2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.deleteaccount.reason.DeleteAccountReasonViewState
import app.market.model.UserAccountRemovalReason
import app.resources3.LayoutIds
import ui.animateVisibility
import com.garvetor.dmarketmobile.databinding.ViewItemDeleteAccountReasonBinding
import by.kirich1409.viewbindingdelegate.viewBinding

internal class ReasonViewHolder(
    view: View,
    private val onItemSelectedListener: (UserAccountRemovalReason) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val binding: ViewItemDeleteAccountReasonBinding by viewBinding(ViewItemDeleteAccountReasonBinding::bind)

    fun bind(element: DeleteAccountReasonViewState.Element) {
        binding.labelText.text = element.reason.name
        with(binding.iconView) {
            if (element.isSelected) {
                visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the label does not shift
                // as the selection changes.
                visibility = View.INVISIBLE
            }
        }
        // Reset on each full bind so the click reports the reason now bound; bindSelection can
        // keep it because payloads only come for the same reason.
        itemView.setOnClickListener { onItemSelectedListener(element.reason) }
    }

    fun bindSelection(payload: ReasonListAdapter.SelectionPayload) {
        animateVisibility(
            isResumed = true,
            view = binding.iconView,
            isVisible = payload.isSelected,
        )
    }

    companion object {
        fun create(parent: ViewGroup, onItemSelectedListener: (UserAccountRemovalReason) -> Unit): ReasonViewHolder {
            return ReasonViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutIds.view_item_delete_account_reason, parent, false),
                onItemSelectedListener
            )
        }
    }

}
