package app.paymentcards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filter.label.StringRes
import app.paymentcards.model.PaymentCard
import app.paymentcards.model.PaymentCardListViewState
import app.resources.ResourceIds
import app.resources3.DrawableRes
import app.ui.errors.ErrorCodes
import app.ui.textstyle.ColorResources
import app.ui3.showTooltip
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.ViewPaymentCardListItemBinding
import com.garvetor.dmarketmobile.databinding.ViewPaymentCardListItemCardBinding
import com.garvetor.dmarketmobile.databinding.ViewPaymentCardListItemCardControlsBinding

class PaymentCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding: ViewPaymentCardListItemBinding by viewBinding(
        ViewPaymentCardListItemBinding::bind,
    )

    private val cardControlsBinding: ViewPaymentCardListItemCardControlsBinding
        get() = binding.cardControlsInclude

    private val cardInfoBinding: ViewPaymentCardListItemCardBinding
        get() = binding.cardInfoInclude

    fun bind(
        data: PaymentCardListViewState.CardElement,
        onItemClick: (PaymentCard) -> Unit,
        onItemDeleteClick: (PaymentCard) -> Unit,
    ) {
        cardInfoBinding.also { bindingFront ->
            bindingFront.root.setOnClickListener {
                onItemClick(data.fieldValue)
            }
            bindingFront.cardImage.setImageResource(data.cardType.icon)
            bindingFront.numberText.text = data.fieldValue.title

            // Both branches reset the overlay, the right icon and the click listener. A recycled
            // holder therefore never keeps the previous card's restricted look.
            if (data.isRestricted) {

                bindingFront.restrictionOverlay.visibility = View.VISIBLE
                bindingFront.rightImageView.setImageResource(DrawableRes.restrictedIcon)
                // A restricted card shows a tooltip anchored on the right icon instead of calling
                // onItemClick, so it cannot be selected.
                bindingFront.root.setOnClickListener { view ->
                    view.context.showTooltip(
                        bindingFront.rightImageView,
                        StringRes.Template(
                            ColorResources.restrictionTooltip,
                            arrayOf(StringRes.Resource(ErrorCodes.restrictionReason, highlighted = true)),
                        ),
                    )
                }

            } else {

                bindingFront.restrictionOverlay.visibility = View.GONE
                bindingFront.rightImageView.setImageResource(ResourceIds.defaultIcon)
                bindingFront.root.setOnClickListener {
                    onItemClick(data.fieldValue)
                }

            }
        }

        // The delete button is bound whether or not the card is restricted.
        cardControlsBinding.also { bindingBack ->
            bindingBack.actionButton.setOnClickListener {
                onItemDeleteClick(data.fieldValue)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): PaymentCardViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself. The parent is
            // still passed so the row gets its layout params.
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
