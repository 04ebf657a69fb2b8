/*
 * Holds one reward row and writes an element's image and title into it.
 */
package openpack.rewards

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garvetor.dmarketmobile.databinding.ViewPackRewardBinding
import com.garvetor.dmarketmobile.presentation.fragment.openpack.OpenPackViewState

import by.kirich1409.viewbindingdelegate.viewBinding

class PackRewardViewHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView) {
	/**
	 * The binding is built from itemView when first read, which happens in bind.
	 */
	private val binding by viewBinding { viewHolder: RecyclerView.ViewHolder ->
		ViewPackRewardBinding.bind(viewHolder.itemView)
	}

	fun bind(element: OpenPackViewState.RewardElement) = with(binding) {
		rewardImage.setImageURI(element.imageUrl)
		rewardText.text = element.title
	}
}
