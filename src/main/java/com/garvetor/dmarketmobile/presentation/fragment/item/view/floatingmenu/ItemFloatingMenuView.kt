/*
 * Shows a horizontal row of buttons, one per operation, and reports clicks as an int.
 * `setItemList` clears the layout, adds a `Flow` helper that points at the buttons' ids, and then
 * inflates each button with that id. A click passes the element's `iconResId` to the listener from
 * `setOnItemClickListener`. The listener is read at click time, so it can be set before or after
 * the list.
 */
package com.garvetor.dmarketmobile.presentation.fragment.item.view.floatingmenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.item.detail.ItemViewState
import app.resources3.DimenIds
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import com.google.android.material.button.MaterialButton

class ItemFloatingMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {

        /**
         * The clicked view is unused. Only the element's `iconResId` is reported, and nothing
         * happens while no listener is set.
         */
        private fun onButtonClicked(
            floatingMenu: ItemFloatingMenuView,
            element: ItemViewState.OperationType,
            view: View
        ) {
            floatingMenu.itemClickListener?.invoke(element.iconResId)
        }
    }

    private var itemClickListener: ((Int) -> Unit)? = null

    /**
     * Inflated against this layout without attaching, so the parameters passed to `addView` later
     * apply.
     */
    private fun createButton(element: ItemViewState.OperationType): View {
        return (LayoutInflater
            .from(context)
            .inflate(LayoutIds.floatingMenuButton, this, false) as MaterialButton)
            .apply {
                // The same value is listed in the `Flow`'s referenced ids, which is how the helper
                // finds this button.
                id = element.iconResId
                // `descriptionResId` is resolved here as a color resource.
                setBackgroundColor(ContextCompat.getColor(context, element.descriptionResId))
                setText(element.buttonTextResId)
                // The icon is set only when `drawableResId` is non-null.
                element.drawableResId?.also(::setIconResource)
            }
    }

    fun setItemList(elementList: List<ItemViewState.OperationType>) {
        // Removes the previous `Flow` and buttons, so repeated calls replace the row instead of
        // adding to it.
        removeAllViews()

        val flow = Flow(context).apply {
            id = ResourceIds.itemFloatingMenuFlow
            // Ids are set before the buttons exist, because the helper looks them up among this
            // layout's children. For example, elements with ids A then B are placed A left of B.
            setReferencedIds(elementList.map { it.iconResId }.toIntArray())
            setOrientation(Flow.HORIZONTAL)
            setHorizontalGap(resources.getDimensionPixelOffset(DimenIds.floatingMenuHorizontalGap))
        }

        addView(flow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        elementList.forEach { element ->
            createButton(element).apply {
                setOnClickListener {
                    onButtonClicked(this@ItemFloatingMenuView, element, it)
                }
            }.also {
                val height = resources.getDimensionPixelOffset(DimenIds.floatingMenuButtonHeight)

                // A width of 0 means match constraints in a `ConstraintLayout`, leaving the `Flow`
                // to size and position each button.
                addView(it, LayoutParams(0, height))
            }
        }
    }

    fun setOnItemClickListener(floatingMenuOnClickListener: (Int) -> Unit) {
        itemClickListener = floatingMenuOnClickListener
    }
}
