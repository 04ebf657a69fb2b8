package app.itemview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garvetor.dmarketmobile.presentation.view.ItemView

/**
 * Holds one item tile. A tap on the tile is its primary click, a long press its secondary
 * (details) click, and the tile's attaching to and detaching from the window report it shown and
 * hidden; each reports the bound element's id.
 * The tile has no dismiss or text input, so those callbacks stay unused here.
 */
class ItemViewHolder(
    private val view: ItemView,
    onPrimaryClick: (id: String) -> Unit,
    onSecondaryClick: (id: String) -> Unit,
    onDismiss: (id: String) -> Unit,
    onViewShown: (id: String, view: View) -> Unit,
    onViewHidden: (id: String, view: View) -> Unit,
    onTextChanged: (text: String) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private var element: ItemElement? = null

    init {
        view.setOnClickListener { element?.let { onPrimaryClick(it.id) } }
        view.setOnLongClickListener { element?.let { onSecondaryClick(it.id) } != null }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                element?.let { onViewShown(it.id, v) }
            }

            override fun onViewDetachedFromWindow(v: View) {
                element?.let { onViewHidden(it.id, v) }
            }
        })
    }

    fun bind(element: ItemElement) {
        this.element = element
        view.setState(element.itemViewState)
    }
}
