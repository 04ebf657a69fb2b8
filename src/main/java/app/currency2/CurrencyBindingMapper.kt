/*
 * Wraps an existing item view in ViewDialogCurrencyBinding for the lazy binding in
 * CurrencyViewHolder.
 */
package app.currency2

import androidx.recyclerview.widget.RecyclerView
import com.garvetor.dmarketmobile.databinding.ViewDialogCurrencyBinding

class CurrencyBindingMapper {
    fun toBinding(viewHolder: RecyclerView.ViewHolder): ViewDialogCurrencyBinding {
        return ViewDialogCurrencyBinding.bind(viewHolder.itemView)
    }
}
