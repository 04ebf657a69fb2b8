/*
 * Shows one filter chip with an optional image, a label and a remove button that reports to a
 * ChipListener. ChipBindingFactory builds the view binding from itemView on first access. bind
 * sets image visibility, image, label and click handler on every call, so a recycled holder has
 * all four replaced.
 */
package chips

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.TextBinder
import com.garvetor.dmarketmobile.databinding.ViewChipItemBinding
import com.facebook.drawee.view.SimpleDraweeView
import items.ItemsViewState.FilterTagElement
import by.kirich1409.viewbindingdelegate.viewBinding

class ChipViewHolder(
    private val containerView: View,
) : RecyclerView.ViewHolder(containerView) {

    private val binding: ViewChipItemBinding by viewBinding(ChipBindingFactory())

    fun bind(item: FilterTagElement, listener: ChipListener?) {
        val cardView = binding.card
        val imageView: SimpleDraweeView = binding.image

        // The image view is shown only when the chip has an image URL and is removed from layout
        // otherwise.
        if (item.imageUrl != null) {
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }

        imageView.setImageURI(item.imageUrl)

        val label = binding.label
        TextBinder.bindText(label, item.valueTextState)

        // The listener and item are captured now, so a listener swapped later takes effect only on
        // the next bind.
        binding.button.setOnClickListener { onChipClicked(listener, item, it) }
    }

    private fun onChipClicked(
        listener: ChipListener?,
        item: FilterTagElement,
        button: View
    ) {
        // Removal is reported by the chip's parentId and filterId. Nothing happens when the
        // listener is null.
        listener?.onChipRemoved(item.parentId, item.filterId)
    }

    class ChipBindingFactory : (RecyclerView.ViewHolder) -> ViewChipItemBinding {
        override fun invoke(holder: RecyclerView.ViewHolder): ViewChipItemBinding {
            return ViewChipItemBinding.bind(holder.itemView)
        }
    }
}
