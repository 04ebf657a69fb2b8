/*
 * Shows the removal reasons in a RecyclerView, creating each row holder with the shared click
 * callback and diffing lists through ReasonDiffCallback; selection-only changes take a lighter
 * bind path.
 */
package app.deleteaccount.reason2

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.deleteaccount.reason.DeleteAccountReasonViewState
import app.market.model.UserAccountRemovalReason

internal class ReasonListAdapter(
    private val onClickListener: (UserAccountRemovalReason) -> Unit
) : ListAdapter<DeleteAccountReasonViewState.Element, ReasonViewHolder> (ReasonDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder =
        ReasonViewHolder.create(parent, onClickListener)


    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) =
        holder.bind(getItem(position))

    override fun onBindViewHolder(
        holder: ReasonViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is read; an empty list or any other payload falls to super, which
        // does a full bind through the two-argument overload.
        val payload = payloads.firstOrNull() as? SelectionPayload
        if (payload != null) {
            holder.bindSelection(payload)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    data class SelectionPayload(val isSelected: Boolean)
}
