/*
 * Shows stickers through a ListAdapter diffed by StickerFilterDiffCallback, creating
 * StickerViewHolder cells and forwarding taps to a StickerListener. A full bind sets every view,
 * while a bind carrying a StickerPayload refreshes only the overlays and touch handling.
 * Selections go to onStickerSelected and removals to onStickerRemoved, each with the id, title and
 * adapter position.
 */
package stickers

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.stickers.filter.StickersFilterViewState.StickerItem.Sticker

class StickerFilterAdapter(
    private val onStickerFilterClickListener: StickerListener,
) : ListAdapter<Sticker, StickerViewHolder>(StickerFilterDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder =
        StickerViewHolder.create(parent)

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        val item = getItem(position)
        // bind also calls bindOverlays, so full and partial binds install the same listeners.
        holder.bind(
            item = item,
            onClickListener = { stickerId, stickerName, adapterPosition ->
                onStickerFilterClickListener.onStickerSelected(stickerId, stickerName, adapterPosition)
            },
            onRemoveClickListener = { stickerId, stickerName, adapterPosition ->
                onStickerFilterClickListener.onStickerRemoved(stickerId, stickerName, adapterPosition)
            },
        )
    }

    override fun onBindViewHolder(
        holder: StickerViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Only the newest payload is checked. A StickerPayload rebinds just the overlays and touch
        // handling, leaving the image and badges as they are.
        val payload = payloads.lastOrNull()
        if (payload is StickerPayload) {
            holder.bindOverlays(
                item = payload.item,
                onClickListener = { stickerId, stickerName, adapterPosition ->
                    onStickerFilterClickListener.onStickerSelected(stickerId, stickerName, adapterPosition)
                },
                onRemoveClickListener = { stickerId, stickerName, adapterPosition ->
                    onStickerFilterClickListener.onStickerRemoved(stickerId, stickerName, adapterPosition)
                },
            )
        } else {
            // When the last payload is not a StickerPayload, including when the list is empty, the
            // default implementation falls back to the full two-argument onBindViewHolder.
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
