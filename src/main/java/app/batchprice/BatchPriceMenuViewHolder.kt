/*
 * Renders one batch-price menu element into a card row and reports clicks as the element's id.
 * bind sets the enabled state, icon, texts, click listener and selection. bindWithPayload updates
 * only the selection when it gets a SelectionPayload, and otherwise falls back to bind. The view
 * binding is built lazily from itemView through BindingFactory, and create inflates the row
 * layout.
 */
package app.batchprice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.resources.ResourceIds
import com.garvetor.dmarketmobile.R
import app.sellprice.SellItemsBatchPriceMenuViewState
import app.util.bindText
import com.garvetor.dmarketmobile.databinding.ViewDialogBatchPriceMenuBinding
import com.google.android.material.card.MaterialCardView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty

class BatchPriceMenuViewHolder(
    val containerView: View
) : RecyclerView.ViewHolder(
    containerView
) {

    private val binding: ViewDialogBatchPriceMenuBinding
            by LazyViewBindingProperty(BindingFactory())

    fun bind(element: SellItemsBatchPriceMenuViewState.Element, onClickListener: ItemClickListener) = with(binding) {
        (containerView as? MaterialCardView)?.run {
            foreground = ContextCompat.getDrawable(context, ResourceIds.defaultIconId)
            isEnabled = element.isEnabled
            // A disabled element clears the listener, so a recycled row that was bound to an
            // enabled element stops reporting clicks.
            if (element.isEnabled == true) {
                setOnClickListener { onClickItem(onClickListener, element, it) }
            } else {
                setOnClickListener(null)
            }
        }

        icon.isEnabled = element.isEnabled
        // A null icon resource leaves whatever image the recycled view showed last.
        element.iconDrawableRes?.let { icon.setImageResource(it) }

        subtitle.isEnabled = element.isEnabled
        subtitle.bindText(element.titleTextState)
        title.isEnabled = element.isEnabled
        title.bindText(element.matchedItemsCounterTextState)

        setSelectedState(element.isSelected)
    }

    fun bindWithPayload(
        element: SellItemsBatchPriceMenuViewState.Element,
        onClickListener: ItemClickListener,
        payload: SelectionPayload?
    ) {
        if (payload != null) {
            // Only the container's selected flag changes; the texts, icon and listener keep what
            // the last full bind set.
            setSelectedState(element.isSelected)
        } else {
            bind(element, onClickListener)
        }
    }

    private fun setSelectedState(isSelected: Boolean) {
        containerView.isSelected = isSelected
    }

    private fun onClickItem(
        onClickListener: ItemClickListener,
        element: SellItemsBatchPriceMenuViewState.Element,
        view: View
    ) {
        onClickListener.onItemClick(element.id)
    }

    interface ItemClickListener {
        fun onItemClick(intervalId: String)
    }

    companion object {
        fun create(parent: ViewGroup): BatchPriceMenuViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_dialog_batch_price_menu, parent, false)
            return BatchPriceMenuViewHolder(view)
        }
    }

    class BindingFactory : (RecyclerView.ViewHolder) -> ViewDialogBatchPriceMenuBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewDialogBatchPriceMenuBinding {
            return ViewDialogBatchPriceMenuBinding.bind(viewHolder.itemView)
        }
    }
}
