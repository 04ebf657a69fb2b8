/*
 * Holds one currency row. A full bind sets the card foreground, the selected state, the label text
 * and a click listener that reports the element id, while a payload bind only refreshes the
 * selected state. The view binding is built lazily from itemView on first use, and rows are
 * inflated through the companion create.
 */
package app.currency2

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.currency.CurrencyViewState.Element as CurrencyElement
import app.resources.ResourceIds
import app.resources3.LayoutIds
import app.util.TextBinder
import com.garvetor.dmarketmobile.databinding.ViewDialogCurrencyBinding
import com.google.android.material.card.MaterialCardView

class CurrencyViewHolder(
    val containerView: View
) : RecyclerView.ViewHolder(containerView) {

    private val bindingDelegate: ViewBindingProperty<CurrencyViewHolder, ViewDialogCurrencyBinding> =
        LazyViewBindingProperty(CurrencyBindingMapper()::toBinding)

    private val binding: ViewDialogCurrencyBinding by bindingDelegate

    private fun notifyClick(onClickListener: OnCurrencyClickListener, element: CurrencyElement, view: View) {
        onClickListener.onCurrencySelected(element.id)
    }

    /**
     * The foreground is set only when the inflated root is a MaterialCardView; any other root
     * skips that step but still gets the rest.
     */
    fun bind(element: CurrencyElement, onClickListener: OnCurrencyClickListener) {
        (containerView as? MaterialCardView)?.also { view ->
            view.foreground = ContextCompat.getDrawable(view.context, ResourceIds.defaultIconId)
        }
        setSelectedState(element.isSelected)
        TextBinder.bindText(binding.label, element.titleTextState)
        containerView.setOnClickListener { view -> notifyClick(onClickListener, element, view) }
    }

    fun bindWithPayload(element: CurrencyElement, onClickListener: OnCurrencyClickListener, payload: CurrencyPayload?) {
        // With a payload, the text and click listener stay from the last full bind, and that
        // listener's lambda still reports the id of the element bound then.
        if (payload != null) {
            setSelectedState(element.isSelected)
        } else {
            bind(element, onClickListener)
        }
    }

    private fun setSelectedState(selected: Boolean) {
        containerView.isSelected = selected
    }

    interface OnCurrencyClickListener {
        fun onCurrencySelected(elementId: String)
    }

    companion object CurrencyViewHolderFactory {
        /**
         * attachToRoot is false because RecyclerView adds the view itself.
         */
        fun create(
            parent: ViewGroup
        ): CurrencyViewHolder = CurrencyViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.currencyItem, parent, false)
        )
    }
}
