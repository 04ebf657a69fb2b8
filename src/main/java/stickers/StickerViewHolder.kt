/*
 * Holds one sticker cell and binds a Sticker into it through a view binding made from itemView.
 * bind calls bindOverlays and then sets the image, brand badge and position title. bindOverlays,
 * which payload updates also use, sets the press handling, remove icon, selection overlay and
 * sold-out cover. isBadgeVisible reads the bound visibility back, so DragCallback can refuse to
 * drag a cell.
 */
package stickers

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import app.resources3.LayoutIds
import app.stickers.filter.StickersFilterViewState.StickerItem.Sticker
import app.util.TextBinder
import com.garvetor.dmarketmobile.databinding.ItemStickerViewBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty

class StickerViewHolder(
    containerView: View,
) : RecyclerView.ViewHolder(containerView) {

    /**
     * StickerBindingFactory binds this to the holder's itemView.
     */
    private val bindingDelegate: ViewBindingProperty<RecyclerView.ViewHolder, ItemStickerViewBinding> =
        viewBinding(StickerBindingFactory())
    private val binding: ItemStickerViewBinding by bindingDelegate

    fun bind(
        item: Sticker,
        onClickListener: (String, String, Int) -> Unit,
        onRemoveClickListener: (String, String, Int) -> Unit,
    ) = with(binding) {
        bindOverlays(item, onClickListener, onRemoveClickListener)
        image.setImageURI(item.imageUrl)
        badge.isVisible = item.isBrandLogoVisible
        // The title shows only when positionTextState is non-null, and a visible title also makes
        // isBadgeVisible return true.
        title.isVisible = item.positionTextState != null
        TextBinder.bindText(title, item.positionTextState)
    }

    fun bindOverlays(
        item: Sticker,
        onClickListener: (String, String, Int) -> Unit,
        onRemoveClickListener: (String, String, Int) -> Unit,
    ) = with(binding) {
        // Changes made after this call to views inside cardView animate instead of jumping.
        TransitionManager.beginDelayedTransition(cardView)

        // The listener captures this item, so each rebind replaces it to pick up new flags. Both
        // branches return true, so every touch is consumed, and a card that is not clickable
        // swallows touches without reacting.
        cardView.setOnTouchListener { view, event ->
            return@setOnTouchListener if (item.isClickable) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        view.performClick()
                        view.isPressed = true
                    }
                    MotionEvent.ACTION_UP -> {
                        if (item.isRemoveViewEnabled) {
                            // On release, removal fires when the remove view is enabled and
                            // selection fires otherwise; the position is read at release time.
                            onRemoveClickListener(item.id, item.stickerTitle, absoluteAdapterPosition)
                        } else {
                            onClickListener(item.id, item.stickerTitle, absoluteAdapterPosition)
                        }
                        view.isPressed = false
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        view.isPressed = false
                    }
                }
                true
            } else {
                true
            }
        }
        previewIcon.isVisible = item.isRemoveViewEnabled
        previewIcon.setOnClickListener {
            onRemoveClickListener(item.id, item.stickerTitle, absoluteAdapterPosition)
        }
        selectedOverlay.isVisible = item.isSelected
        fgSoldOut.isVisible = item.isDisabled
    }

    fun isBadgeVisible(): Boolean {
        return binding.title.isVisible || binding.badge.isVisible
    }

    companion object {
        fun create(parent: ViewGroup): StickerViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself, while
            // parent still supplies the layout params.
            val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_sticker_view, parent, false)
            return StickerViewHolder(view)
        }
    }
}

/**
 * Serves as the view-binding factory, mapping a holder to an ItemStickerViewBinding over its
 * itemView.
 */
private class StickerBindingFactory(
) : Function1<RecyclerView.ViewHolder, ItemStickerViewBinding> {
    override fun invoke(
        p1: RecyclerView.ViewHolder,
    ): ItemStickerViewBinding = ItemStickerViewBinding.bind(p1.itemView)

}
