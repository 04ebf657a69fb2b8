/*
 * Shows a RecyclerView list of KYC verification entries in two row kinds: getItemViewType picks
 * the kind per position, and onCreateViewHolder and onBindViewHolder match on that kind again.
 * ListAdapter diffs each submitted list against the previous one with DIFF_CALLBACK, so rows are
 * updated by identity and content rather than rebuilt. History rows get the click callback passed
 * to the constructor, and title rows have no click handling.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garvetor.dmarketmobile.databinding.ViewItemKycVerificationHistoryBinding
import com.garvetor.dmarketmobile.databinding.ViewItemKycVerificationTitleBinding
import kyc.verification.VerificationViewState.VerificationItem

/**
 * The KYC verification list: group titles and application rows. A row whose details can be opened
 * reports its id on click.
 */
class VerificationAdapter(
    private val onApplicationClick: (String) -> Unit
) : ListAdapter<VerificationItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The when has no else branch, so it must cover every VerificationItem kind; adding a kind
     * stops this from compiling until a branch and a view type are added.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is VerificationItem.Title -> TYPE_TITLE
        is VerificationItem.History -> TYPE_HISTORY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than TYPE_TITLE builds a history holder, so the casts in
        // onBindViewHolder hold only while this check and getItemViewType agree.
        return if (viewType == TYPE_TITLE) {
            TitleViewHolder(ViewItemKycVerificationTitleBinding.inflate(inflater, parent, false))
        } else {
            HistoryViewHolder(ViewItemKycVerificationHistoryBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * RecyclerView passes back a holder created for this position's view type, which is why the
     * casts below succeed; if the two when blocks diverged, a ClassCastException would follow.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is VerificationItem.Title -> (holder as TitleViewHolder).bind(item)
            is VerificationItem.History -> (holder as HistoryViewHolder).bind(item, onApplicationClick)
        }
    }

    private class TitleViewHolder(
        private val binding: ViewItemKycVerificationTitleBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: VerificationItem.Title) {
            // The title state is applied to the root view itself, so the title layout's root must
            // be the view that state targets.
            item.titleTextViewState.applyTo(binding.root)
        }
    }

    private class HistoryViewHolder(
        private val binding: ViewItemKycVerificationHistoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A holder is reused across items, so every view property is set again on each bind,
         * including the click listener, which replaces the one from the previous item.
         */
        fun bind(item: VerificationItem.History, onClick: (String) -> Unit) = with(binding) {
            item.typeTextViewState.applyTo(title)
            item.statusTextViewState.applyTo(status)
            statusIcon.setImageResource(item.statusIconResId)
            date.text = item.date
            subtitle.text = item.time
            // The arrow and the click both follow isMoreInfoButtonEnabled: a row without details
            // shows no arrow, and tapping it does nothing.
            arrowIcon.isVisible = item.isMoreInfoButtonEnabled
            detailsContainer.setOnClickListener {
                // The listener captures the item of this bind, so a recycled holder reports only
                // the id of the item it currently shows.
                if (item.isMoreInfoButtonEnabled) onClick(item.id)
            }
        }
    }

    private companion object {
        const val TYPE_TITLE = 0
        const val TYPE_HISTORY = 1

        /**
         * Because History rows are matched by id, a status change on the same application is
         * treated as an update in place. Title rows are matched by full equality, so a changed
         * title counts as a removal plus an insertion.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<VerificationItem>() {
            override fun areItemsTheSame(oldItem: VerificationItem, newItem: VerificationItem): Boolean =
                when {
                    oldItem is VerificationItem.History && newItem is VerificationItem.History -> oldItem.id == newItem.id
                    else -> oldItem == newItem
                }

            // For two History rows with the same id, any other differing field makes this false,
            // and the row is rebound.
            override fun areContentsTheSame(oldItem: VerificationItem, newItem: VerificationItem): Boolean =
                oldItem == newItem
        }
    }
}
