/*
 * Binds one ListSettingsElement to an inflated settings row. Elements with null text or button
 * text hide those views, and a flag controls the first icon. Clicks on the button and the two
 * icons are forwarded to the optional PaymentCardActions given at construction. When no actions
 * are given, taps do nothing.
 */
package app.paymentcards.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import items.ItemsViewState.ListSettingsElement
import app.util.bind
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.ViewListSettingsBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class PaymentCardViewHolder(
    view: View,
    private val actions: PaymentCardActions?
) : RecyclerView.ViewHolder(view) {

    /**
     * The binding is created from the holder's view through the view-binding delegate, so bind()
     * reuses the same child views.
     */
    private val binding by viewBinding { ViewListSettingsBinding.bind(it) }

    fun bind(element: ListSettingsElement) {
        // Visibility follows nullness here, so a row with no text collapses that view with GONE
        // instead of leaving empty space.
        binding.textView.also { textView ->
            if (element.text != null) {
                textView.visibility = View.VISIBLE
            } else {
                textView.visibility = View.GONE
            }
            textView.bind(element.text)
        }

        binding.button.also { button ->
            if (element.buttonText != null) {
                button.visibility = View.VISIBLE
            } else {
                button.visibility = View.GONE
            }
            button.bind(element.buttonText)
            // The listener is set again on every bind and replaces the previous one, so a recycled
            // holder never stacks handlers.
            button.setOnClickListener { onPrimaryClick() }
        }

        binding.iconOne.also { icon ->
            if (element.isIconOneVisible) {
                icon.visibility = View.VISIBLE
            } else {
                icon.visibility = View.GONE
            }
            icon.setOnClickListener { onSecondaryClick() }
        }

        // Unlike the other views, the second icon has no visibility toggle, and its image is
        // always taken from the element.
        binding.iconTwo.also { icon ->
            icon.setImageResource(element.iconTwoResId)
            icon.setOnClickListener { onIconClick() }
        }
    }

    private fun onPrimaryClick() {
        actions?.onPrimaryClick()
    }

    private fun onSecondaryClick() {
        actions?.onSecondaryClick()
    }

    private fun onIconClick() {
        actions?.onIconClick()
    }

    companion object Factory {
        fun create(parent: ViewGroup, actions: PaymentCardActions?): PaymentCardViewHolder {
            // The adapter attaches the inflated row itself, so it is inflated with attachToRoot
            // set to false.
            val root = LayoutInflater.from(parent.context).inflate(R.layout.view_list_settings, parent, false)
            return PaymentCardViewHolder(root, actions)
        }
    }
}
