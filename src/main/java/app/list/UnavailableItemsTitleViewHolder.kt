/*
 * Shows the title row of the unavailable-items section in a RecyclerView list. The Factory
 * inflates the row layout and wraps it in a holder. bind then hides the title when the element has
 * no info text, or shows it with an end info icon when it does. With the icon shown, a touch
 * listener on the title opens a message popup anchored to it when a tap ends over that icon.
 */
package app.list

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.deposit.SellItemsViewState
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.ui3.showMessagePopup
import app.util.visibleOrGone
import com.garvetor.dmarketmobile.databinding.ViewItemSellItemsUnavailableItemsTitleBinding
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty

class UnavailableItemsTitleViewHolder(
    private val containerView: View
) : RecyclerView.ViewHolder(containerView) {
    /**
     * Built lazily from itemView on first use in bind.
     */
    private val binding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        ViewItemSellItemsUnavailableItemsTitleBinding.bind(viewHolder.itemView)
    }

    companion object Factory {
        fun create(parent: ViewGroup): UnavailableItemsTitleViewHolder {
            return LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.view_item_sell_items_unavailable_items_title, parent, false)
                    .let(::UnavailableItemsTitleViewHolder)
        }
    }


    fun bind(elementItem: SellItemsViewState.UnavailableItemsTitleElement) {
        with(binding.title) {
            if (elementItem.unavailableInfoTextState == null) {
                // Clears any icon a recycled holder still carries from an earlier bind before
                // hiding the title.
                setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                visibleOrGone(false)
            } else {
                visibleOrGone(true)
                val drawable = ContextCompat.getDrawable(context, DrawableRes.infoIcon)
                setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)

                // Shows the info popup when the end drawable is tapped
                setOnTouchListener { v, event ->
                    if (v is TextView) {
                        // A touch counts only inside the end padding where the drawable sits; e.g.
                        // with width 300 and totalPaddingRight 48, any x of 252 or more qualifies.
                        if (v.text.length > 0 && event.x >= v.width - v.totalPaddingRight) {
                            if (event.action == MotionEvent.ACTION_UP) {
                                context.showMessagePopup(
                                        anchorView = this,
                                        textState = elementItem.unavailableInfoTextState
                                )
                            }
                            // Consuming ACTION_DOWN here too is what keeps the later ACTION_UP
                            // coming to this listener.
                            return@setOnTouchListener true
                        }
                    }
                    return@setOnTouchListener false
                }
            }
        }
    }

}
