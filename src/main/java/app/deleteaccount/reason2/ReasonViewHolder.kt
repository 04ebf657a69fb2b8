package app.deleteaccount.reason2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.deleteaccount.reason.DeleteAccountReasonViewState
import app.resources3.LayoutIds
import app.ui3.animateVisibility
import com.garvetor.dmarketmobile.databinding.ViewItemDeleteAccountReasonBinding
import by.kirich1409.viewbindingdelegate.viewBinding

internal class ReasonViewHolder(
    view: View,
    private val onItemSelectedListener: (DeleteAccountReason) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val binding: ViewItemDeleteAccountReasonBinding by viewBinding(ViewItemDeleteAccountReasonBinding::bind)

    fun bind(element: DeleteAccountReasonViewState.ReasonElement) {
        binding.labelText.setText(element.reason.text)
        with(binding.checkedImageView) {
            if (element.isSelected) {
                visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the mark's space so the label does not shift, matching makeGone
                // = false in bindSelection.
                visibility = View.INVISIBLE
            }
        }
        // Reset on every full bind so a recycled view reports the reason it now shows.
        itemView.setOnClickListener { onItemSelectedListener(element.reason) }
    }

    /**
     * Partial bind keeps the click listener from the last full bind, which holds the same reason.
     */
    fun bindSelection(payload: ReasonListAdapter.SelectionPayload) {
        animateVisibility(
            view = binding.checkedImageView,
            isVisible = payload.isSelected,
            makeGone = false,
            linear = true
        )
    }

    companion object {
        fun create(parent: ViewGroup, onItemSelectedListener: (DeleteAccountReason) -> Unit): ReasonViewHolder {
            return ReasonViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutIds.view_item_delete_account_reason, parent, false),
                onItemSelectedListener
            )
        }
    }

}
