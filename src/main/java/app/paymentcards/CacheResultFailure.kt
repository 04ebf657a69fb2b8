package app.paymentcards

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.paymentcards.model.PaymentCardListViewState

/**
 * Tells the card list which rows stay the same card (same field value id) and which changed.
 */
class CacheResultFailure : DiffUtil.ItemCallback<PaymentCardListViewState.CardElement>() {

    override fun areItemsTheSame(
        oldItem: PaymentCardListViewState.CardElement,
        newItem: PaymentCardListViewState.CardElement,
    ): Boolean = oldItem.fieldValue.id == newItem.fieldValue.id

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: PaymentCardListViewState.CardElement,
        newItem: PaymentCardListViewState.CardElement,
    ): Boolean = oldItem == newItem
}
