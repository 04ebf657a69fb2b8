/*
 * Displays StickerElement values in a RecyclerView, diffed with StickerDiffCallback. Holders are
 * inflated through StickerViewHolder.create, and the click callback given to the constructor is
 * handed to each holder on every bind.
 */
package stickers2

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.garvetor.dmarketmobile.presentation.fragment.stickers.ItemStickersViewState

class StickerListAdapter(
    private val onStickerClickListener: (ItemStickersViewState.StickerElement) -> Unit,
):
    ListAdapter<ItemStickersViewState.StickerElement, StickerViewHolder>(StickerDiffCallback())
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int
    ): StickerViewHolder = StickerViewHolder.create(parent)

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it, onStickerClickListener) }
    }
}
