/*
 * Binds one payment card row, where the front shows the card's icon and title and the back holds a
 * delete button. Restricted cards show a divider and a restricted icon, and tapping the front
 * shows a tooltip anchored on that icon instead of reporting a click. Other cards hide the
 * divider, show a default icon and report the click. Every listener and icon is set again on each
 * bind, because holders are recycled across items.
 */
package app.paymentcards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filter.label.TextState
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import app.paymentcards.model.PaymentCardListViewState
import app.resources.ResourceIds
import app.resources3.DrawableRes
import errors.ErrorCodes
import app.resources3.ColorResources
import app.resources3.FontResources
import app.ui3.showTooltip
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.ViewPaymentCardListItemBinding
import com.garvetor.dmarketmobile.databinding.ViewPaymentCardListItemCardBinding
import com.garvetor.dmarketmobile.databinding.ViewPaymentCardListItemCardControlsBinding

class PaymentCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The binding is made lazily from itemView, so itemView must come from the matching layout,
     * which create provides.
     */
    val binding: ViewPaymentCardListItemBinding by viewBinding(
        ViewPaymentCardListItemBinding::bind,
    )

    private val cardControlsBinding: ViewPaymentCardListItemCardControlsBinding
        get() = binding.controlsBinding

    private val cardInfoBinding: ViewPaymentCardListItemCardBinding
        get() = binding.cardBinding

    fun bind(
        data: PaymentCardListViewState.CardElement,
        onItemClick: (PaymentMethodItemFieldValue) -> Unit,
        onItemDeleteClick: (PaymentMethodItemFieldValue) -> Unit,
    ) {
        // The click listener set first here is replaced in both branches below, so the listener
        // that stays depends only on isRestricted.
        cardInfoBinding.also { bindingFront ->
            bindingFront.root.setOnClickListener {
                onItemClick(data.fieldValue)
            }
            bindingFront.cardImage.setImageResource(data.cardType.icon)
            bindingFront.numberText.text = data.fieldValue.title

            if (data.isRestricted) {

                bindingFront.divider.visibility = View.VISIBLE
                bindingFront.iconImage.setImageResource(DrawableRes.restrictedIcon)
                bindingFront.root.setOnClickListener { view ->
                    view.context.showTooltip(
                        bindingFront.iconImage,
                        TextState.StringResSpannableTemplate(
                            ErrorCodes.restrictionTooltip,
                            arrayOf(TextState.StringRes(ErrorCodes.restrictionReason)),
                            colorIdsRes = intArrayOf(ColorResources.highlight),
                            fontIdsRes = intArrayOf(FontResources.highlight),
                        ),
                    )
                }

            } else {

                // Each branch sets both visibility and icon, because a recycled row may still
                // carry the other state's values; GONE also frees the divider's space.
                bindingFront.divider.visibility = View.GONE
                bindingFront.iconImage.setImageResource(ResourceIds.defaultIconId)
                bindingFront.root.setOnClickListener {
                    onItemClick(data.fieldValue)
                }

            }
        }

        // The delete button is wired for restricted cards too, so only the front tap differs
        // between the two states.
        cardControlsBinding.also { bindingBack ->
            bindingBack.actionButton.setOnClickListener {
                onItemDeleteClick(data.fieldValue)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): PaymentCardViewHolder {
            return PaymentCardViewHolder(
                ViewPaymentCardListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ).root,
            )
        }
    }

}
