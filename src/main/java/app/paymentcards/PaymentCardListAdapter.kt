/*
 * Feeds payment card elements into a RecyclerView. On every bind, it registers each row's root
 * view with one shared swipe helper under the card's id, then hands the item and both click
 * callbacks to the holder. The adapter only stores the callbacks, and the holder attaches them to
 * views.
 */
package app.paymentcards

import androidx.recyclerview.widget.ListAdapter
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import app.paymentcards.model.PaymentCardListViewState
import com.garvetor.dmarketmobile.presentation.view.recyclerview.swipe.SwipeHelper
import android.view.ViewGroup

class PaymentCardListAdapter(
    onItemClickListener: (PaymentMethodItemFieldValue) -> Unit,
    onItemDeleteClickListener: (PaymentMethodItemFieldValue) -> Unit,
) : ListAdapter<PaymentCardListViewState.CardElement, PaymentCardViewHolder>(CacheResultFailure()) {

    private val swipeHelper = SwipeHelper().apply {
        setOpenOnlyOne(true)
    }

    private val onItemClickListener = onItemClickListener
    private val onItemDeleteClickListener = onItemDeleteClickListener

    fun closeOpenItems() {
        swipeHelper.closeAll()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentCardViewHolder {
        return PaymentCardViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: PaymentCardViewHolder, position: Int) {
        val item = getItem(position)
        // The row is keyed by the card's id, so the helper can track a row across rebinds and
        // recycling.
        swipeHelper.bind(
            holder.binding.root,
            item.fieldValue.id,
        )
        holder.bind(item, onItemClickListener, onItemDeleteClickListener)
    }

}
