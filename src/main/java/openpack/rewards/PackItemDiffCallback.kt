/*
 * Lets DiffUtil compare reward elements between two submitted lists.
 */
package openpack.rewards

import androidx.recyclerview.widget.DiffUtil

import com.garvetor.dmarketmobile.presentation.fragment.openpack.OpenPackViewState

class PackItemDiffCallback : DiffUtil.ItemCallback<OpenPackViewState.RewardElement>() {
    override fun areContentsTheSame(oldItem: OpenPackViewState.RewardElement, newItem: OpenPackViewState.RewardElement): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: OpenPackViewState.RewardElement, newItem: OpenPackViewState.RewardElement): Boolean {
        // Identity is the id alone, so an element with the same id but changed fields counts as
        // the same row, and the equals check in areContentsTheSame then triggers a rebind.
        return oldItem.id == newItem.id
    }
}
