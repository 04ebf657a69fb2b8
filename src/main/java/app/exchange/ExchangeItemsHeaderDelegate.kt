/*
 * Shows one title header row in a RecyclerView list. The adapter asks the holder's factory to
 * inflate the header layout. It then hands each ItemsHeaderElement to the holder, which writes its
 * TextState into the title view through TextBinder.
 */
package app.exchange

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.exchange.ExchangeItemsViewState.ItemsHeaderElement
import app.resources3.LayoutIds
import app.ui.adapter.SingleElementAdapter
import app.util.TextBinder
import com.garvetor.dmarketmobile.databinding.ViewExchangeItemsHeaderBinding
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty

internal class ExchangeItemsHeaderDelegate() :
    SingleElementAdapter<ItemsHeaderElement, ExchangeItemsHeaderDelegate.ExchangeItemsHeaderViewHolder>() {
    override fun bindElementViewHolder(
        holder: ExchangeItemsHeaderViewHolder,
        element: ItemsHeaderElement
    ) {
        holder.bind(element)
    }

    override fun createElementViewHolder(parent: ViewGroup): ExchangeItemsHeaderViewHolder {
        return ExchangeItemsHeaderViewHolder.create(parent)
    }

    class ExchangeItemsHeaderViewHolder(
        private val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        /**
         * Bound lazily on first access, which in this class happens in bind; it reads itemView,
         * the same view given to the constructor.
         */
        private val binding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
            ViewExchangeItemsHeaderBinding.bind(viewHolder.itemView)
        }

        companion object ViewHolderFactory {

            fun create(parent: ViewGroup): ExchangeItemsHeaderViewHolder {
                // attachToRoot is false because RecyclerView adds item views itself and rejects a
                // holder whose view already has a parent.
                val view =
                    LayoutInflater.from(parent.context).inflate(LayoutIds.view_exchange_items_header, parent, false)
                return ExchangeItemsHeaderViewHolder(view)
            }
        }

        fun bind(element: ItemsHeaderElement) {
            TextBinder.setTextState(binding.titleView, element.title)
        }
    }
}
