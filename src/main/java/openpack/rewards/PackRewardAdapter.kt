/*
 * Shows reward elements in a RecyclerView: each submitted list is diffed with
 * PackItemDiffCallback, and each row is inflated from view_pack_reward and filled by
 * PackRewardViewHolder.bind.
 */
package openpack.rewards

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import app.resources3.LayoutIds

import com.garvetor.dmarketmobile.presentation.fragment.openpack.OpenPackViewState

class PackRewardAdapter :
	ListAdapter<OpenPackViewState.RewardElement, PackRewardViewHolder>(PackItemDiffCallback()) {
	override fun onBindViewHolder(holder: PackRewardViewHolder, position: Int){
		holder.bind(getItem(position))
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackRewardViewHolder {
		// attachToRoot is false because RecyclerView attaches the row itself.
		val view = LayoutInflater.from(parent.context).inflate(LayoutIds.view_pack_reward, parent, false)
		return PackRewardViewHolder(view)
	}
}
