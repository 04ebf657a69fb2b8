/*
 * Holds one sticker row: create inflates the layout, and bind fills the image, name and type from
 * a StickerElement and wires the row's click to the callback.
 */
package stickers2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.resources3.LayoutIds
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.ViewItemStickersListItemBinding
import com.garvetor.dmarketmobile.presentation.fragment.stickers.ItemStickersViewState

class StickerViewHolder(
    private val containerView: View
): RecyclerView.ViewHolder(containerView)
{
    /**
     * Built from this holder's view by the viewBinding delegate the first time it is read.
     */
    private val binding by viewBinding(ViewItemStickersListItemBinding::bind)

    fun bind(element: ItemStickersViewState.StickerElement, onStickerClickListener: (ItemStickersViewState.StickerElement) -> Unit) {
        binding.apply {
            image.setImageURI(element.imageUrl)
            subtitle.text = element.name
            title.apply {
                text = element.type
                // Hidden when there is no type to show
                isVisible = element.type?.isNotEmpty() == true
            }
            // Set on every bind, replacing the previous listener, so a recycled row reports the
            // element it now shows.
            content.setOnClickListener {
                onStickerClickListener(element)
            }
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup): StickerViewHolder {
            // parent is passed only for layout params; attachToRoot is false because RecyclerView
            // adds the view itself.
            val view = LayoutInflater.from(parent.context).inflate(LayoutIds.view_item_stickers_list_item, parent, false)
            return StickerViewHolder(view)
        }
    }
}
