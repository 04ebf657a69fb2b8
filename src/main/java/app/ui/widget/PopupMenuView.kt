/*
 * Card-based popup menu. The constructor inflates the menu layout into the card itself, and
 * setItems then rebuilds the menu container from a list of MenuItem values. Clicks on enabled
 * items report the item id to onItemClickListener. The binding is resolved lazily, so its first
 * use comes after the layout has been inflated.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import app.ui.textstyle.TextState
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.ViewPopupMenuBinding
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty

class PopupMenuView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    // Edit mode binds directly on first access through LazyViewBindingProperty; otherwise
    // LazyViewBindingProperty with PopupMenuBindingFactory is used.
    private val binding: ViewPopupMenuBinding by
        if (isInEditMode) {
            LazyViewBindingProperty<ViewGroup, ViewPopupMenuBinding> { ViewPopupMenuBinding.bind(it) }
        } else {
            LazyViewBindingProperty<ViewGroup, ViewPopupMenuBinding>(PopupMenuBindingFactory())
        }

    var onItemClickListener: ((id: String) -> Unit)? = null

    // Must run before any binding access, because the binding looks up views inside this card.
    init {
        inflate(
            context,
            R.layout.view_popup_menu,
            this
        )
    }

    // Clears previous rows first, so repeated calls replace the menu rather than append to it.
    fun setItems(items: List<MenuItem>) {
        binding.menu.removeAllViews()
        // Each row is inflated against this card for its layout parameters but not attached, then
        // added to the menu container.
        items.forEach { menuItem ->
            val item =
                LayoutInflater.from(context).inflate(
                    R.layout.view_popup_menu_item,
                    this,
                    false
                ) as TextView
            // Disabled items get no click listener, so tapping them does nothing.
            if (menuItem.isEnabled) {
                item.setOnClickListener { this@PopupMenuView.onItemClicked(menuItem, it) }
            }
            menuItem.titleTextViewState.applyTo(item)
            binding.menu.addView(item)
        }
    }

    // Forwards only the item id; nothing happens while no listener is set.
    private fun onItemClicked(menuItem: MenuItem, view: View) {
        onItemClickListener?.invoke(menuItem.id)
    }

    data class MenuItem(
        val id: String,
        val titleTextViewState: TextState,
        val isEnabled: Boolean
    )
}
