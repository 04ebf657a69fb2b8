/*
 * Shows history filter options as a list of items, each with an icon and a label, and reports the
 * id of a tapped item to a listener set from outside. Lists are diffed by id through
 * DIFF_CALLBACK. When the id and the three resource ids of an item stay equal but its contents
 * differ, the diff yields a SelectionPayload. The payload bind then flips only the icon's selected
 * state instead of rebuilding drawables. A full bind builds a ripple background on the icon from
 * the holder's cached corner radii, mask and selected background, plus a fresh background in the
 * element's own color.
 */
package app.history

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.StateSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.isTest
import app.ui3.createCheckedStateDrawable
import app.ui3.pressedStateSet
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.ViewItemHistoryOptionsOptionElementBinding

class HistoryOptionsAdapter :
    ListAdapter<HistoryOptionsViewState.OptionElement, HistoryOptionsAdapter.OptionViewHolder>(
        DIFF_CALLBACK
    ) {

    /**
     * Null until setOnSelectionListener is called, so taps before that are dropped by the safe
     * call in notifySelection.
     */
    private var onSelectionListener: OnSelectionListener? = null

    private fun notifySelection(elementId: String) {
        onSelectionListener?.onSelected(elementId)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The click listener is replaced on every full bind so it captures the current item's id.
        // Payload binds keep the old listener, which stays correct because a SelectionPayload is
        // only produced for items with the same id.
        holder.itemView.setOnClickListener {
            notifySelection(item.id)
        }

        // The content description is written only in test runs; otherwise this method does not
        // touch it.
        if (isTest) {
            holder.itemView.contentDescription = "historyOptionsItem_${item.id}"
        }
    }

    /**
     * Only the last payload is checked. Anything other than a SelectionPayload, or no payload at
     * all, falls back to a full bind.
     */
    override fun onBindViewHolder(holder: OptionViewHolder, position: Int, payloads: List<Any?>) {
        // Example: payloads [SelectionPayload(false), SelectionPayload(true)] apply only true,
        // because each payload carries the complete new selection state.
        val selectionPayload = payloads.lastOrNull() as? SelectionPayload
        if (selectionPayload != null) {
            holder.bindSelection(selectionPayload)
        } else {
            // The base implementation with payloads delegates to the two-argument onBindViewHolder
            // above, so this path is a full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.view_item_history_options_option_element, parent, false)
            .let(::OptionViewHolder)
    }

    fun setOnSelectionListener(listener: (String) -> Unit) {
        // Wraps the lambda in the fun interface; a later call replaces the earlier listener.
        onSelectionListener = OnSelectionListener { itemId -> listener(itemId) }
    }

    fun interface OnSelectionListener {
        fun onSelected(itemId: String)
    }

    class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding by viewBinding(ViewItemHistoryOptionsOptionElementBinding::bind)

        private val cornerRadiusPx: Int by lazy {
            itemView.context.resources.getDimensionPixelSize(R.dimen.option_corner_radius)
        }
        /**
         * RoundRectShape takes eight values, an x and a y radius for each of the four corners, so
         * every corner gets the same radius.
         */
        private val cornerRadii: FloatArray by lazy {
            (0 until 8).map { cornerRadiusPx.toFloat() }.toFloatArray()
        }

        /**
         * ColorStateList uses the first state set that matches. Pressed gets the ripple color, and
         * WILD_CARD, which matches any state, must stay last so every other state is transparent.
         */
        private val rippleColor: ColorStateList = ColorStateList(
            arrayOf(pressedStateSet, StateSet.WILD_CARD),
            intArrayOf(
                ResourcesCompat.getColor(itemView.context.resources, R.color.rippleColor, null),
                Color.TRANSPARENT
            )
        )

        /**
         * The mask and selectedBackground are built once per holder and reused by every bind. The
         * unselected background is created anew on each bind because its color depends on the
         * element.
         */
        private val maskDrawable by lazy {
            ShapeDrawable(RoundRectShape(cornerRadii, null, null))
        }

        private val selectedBackground: Drawable by lazy {
            createBackground(colorResId = R.color.option_selected_background)
        }

        /**
         * Returns a new rounded rectangle with the shared radii, filled with the color resolved
         * from colorResId.
         */
        private fun createBackground(@ColorRes colorResId: Int): Drawable {
            return ShapeDrawable(RoundRectShape(cornerRadii, null, null))
                .apply {
                    paint.color = ResourcesCompat.getColor(
                        itemView.context.resources,
                        colorResId,
                        null
                    )
                }
        }

        fun bind(element: HistoryOptionsViewState.OptionElement) {
            with(binding.icon) {
                // The shared selected background is passed first and this element's own color
                // background second. The ripple is drawn only inside maskDrawable's rounded shape.
                background = RippleDrawable(
                    rippleColor,
                    createCheckedStateDrawable(
                        selectedBackground,
                        createBackground(element.backgroundColorResourceId)
                    ),
                    maskDrawable
                )
                setImageResource(element.imageDrawableResourceId)
                // Set selected first, then apply the element's own state
                isSelected = true
                isSelected = element.isSelected
            }
            binding.label.setText(element.titleResourceId)
        }

        /**
         * Keeps the background, image and label from the last full bind, which this payload is
         * only produced for when they are unchanged.
         */
        fun bindSelection(payload: SelectionPayload) {
            binding.icon.isSelected = payload.isSelected
        }
    }

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<HistoryOptionsViewState.OptionElement>() {
                // Identity is the id alone, so an element that keeps its id is updated in place
                // rather than removed and reinserted.
                override fun areItemsTheSame(
                    oldItem: HistoryOptionsViewState.OptionElement,
                    newItem: HistoryOptionsViewState.OptionElement
                ): Boolean = oldItem.id == newItem.id

                // Relies on OptionElement equality; DiffUtil asks for a change payload only when
                // this returns false for items with the same id.
                override fun areContentsTheSame(
                    oldItem: HistoryOptionsViewState.OptionElement,
                    newItem: HistoryOptionsViewState.OptionElement
                ): Boolean = oldItem == newItem

                override fun getChangePayload(
                    oldItem: HistoryOptionsViewState.OptionElement,
                    newItem: HistoryOptionsViewState.OptionElement
                ): Any? {
                    // Example: old and new have equal id, background, image and title but
                    // isSelected goes from false to true, which gives SelectionPayload(true). A
                    // changed title instead falls through to super, which returns null and forces
                    // a full bind.
                    return if (oldItem.id == newItem.id &&
                        oldItem.backgroundColorResourceId == newItem.backgroundColorResourceId &&
                        oldItem.imageDrawableResourceId == newItem.imageDrawableResourceId &&
                        oldItem.titleResourceId == newItem.titleResourceId
                    ) {
                        SelectionPayload(isSelected = newItem.isSelected)
                    } else {
                        super.getChangePayload(oldItem, newItem)
                    }
                }
            }
    }

    /**
     * Carries the new selection state from getChangePayload to bindSelection.
     */
    data class SelectionPayload(
        val isSelected: Boolean
    )
}
