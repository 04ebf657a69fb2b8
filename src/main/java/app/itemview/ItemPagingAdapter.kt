/*
 * Shows ItemElement values from a paged list as ItemView cells. They are built the same way as in
 * ItemAdapter but backed by PagedListAdapter, so positions can exist before their data is loaded.
 * Holders share six forwarding lambdas that read the current listener at event time, letting
 * setListener or setCallbacks change the target after holders are created. Square sizing by
 * itemSize, either exact or minimum, is applied when each holder is created.
 */
package app.itemview

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.garvetor.dmarketmobile.presentation.view.ItemView

/**
 * itemSize sets both dimensions; useFixedSize chooses an exact size rather than a minimum, and
 * compact goes to each ItemView.
 */
class ItemPagingAdapter(
    private val itemSize: Int,
    private val useFixedSize: Boolean = false,
    private val compact: Boolean = true
) : PagedListAdapter<ItemElement, ItemViewHolder>(ItemViewBuilder.diffCallback) {

    /**
     * The last setter call wins; with null every event is ignored.
     */
    private var listener: ItemListener? = null

    /**
     * One instance per adapter, shared by every holder; they forward to whatever listener is set
     * when the event happens.
     */
    private val onPrimaryClick = { id: String -> this.notifyPrimaryClick(id) }
    private val onSecondaryClick = { id: String -> this.notifySecondaryClick(id) }
    private val onDismiss = { id: String -> this.notifyDismiss(id) }
    private val onViewShown = { id: String, view: View -> this.notifyViewShown(id, view) }
    private val onViewHidden = { id: String, view: View -> this.notifyViewHidden(id, view) }
    private val onTextChanged = { text: String -> this.notifyTextChanged(text) }

    private fun notifyPrimaryClick(id: String) {
        listener?.onPrimaryClick(id)
    }

    private fun notifySecondaryClick(id: String) {
        listener?.onSecondaryClick(id)
    }

    private fun notifyDismiss(id: String) {
        listener?.onDismiss(id)
    }

    private fun notifyViewShown(id: String, view: View) {
        listener?.onViewShown(id, view)
    }

    private fun notifyViewHidden(id: String, view: View) {
        listener?.onViewHidden(id, view)
    }

    private fun notifyTextChanged(text: String) {
        listener?.onTextChanged(text)
    }

    /**
     * A single view type lets any holder be reused for any position.
     */
    override fun getItemViewType(position: Int): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ItemViewHolder {
        val context = parent.context
        val view = ItemView(
            context,
            compact = compact
        )
        // Exact mode edits the new view's layout params in place; minimum mode lets content make a
        // cell larger than itemSize.
        when(useFixedSize) {
            true -> view.layoutParams.apply {
                width = itemSize
                height = itemSize
            }
            false -> {
                view.minimumWidth = itemSize
                view.minimumHeight = itemSize
            }
        }
        return ItemViewHolder(
            view,
            onPrimaryClick,
            onSecondaryClick,
            onDismiss,
            onViewShown,
            onViewHidden,
            onTextChanged
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // For a paged list, asking for the item at a position can also prompt loading of nearby
        // pages.
        val item = getItem(position)
        // Items not loaded yet are shown with the default state
        holder.bind(item ?: ItemViewBuilder.defaultState)
    }

    /**
     * Replaces any current listener with a wrapper over these lambdas; null entries turn those
     * events into no-ops.
     */
    fun setCallbacks(
        onPrimaryClick: ((id: String) -> Unit)?,
        onSecondaryClick: ((id: String) -> Unit)?,
        onDismiss: ((id: String) -> Unit)?,
        onViewShown: ((id: String, view: View) -> Unit)?,
        onViewHidden: ((id: String, view: View) -> Unit)?,
        onTextChanged: ((text: String) -> Unit)?
    ) {
        listener = ItemPagingListenerAdapter(
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            onDismiss = onDismiss,
            onViewShown = onViewShown,
            onViewHidden = onViewHidden,
            onTextChanged = onTextChanged
        )
    }

    fun setListener(listener: ItemListener?) {
        this.listener = listener
    }

    /**
     * Adapts optional lambdas to ItemListener, invoking each one only if it was supplied.
     */
    private class ItemPagingListenerAdapter(
        private val onPrimaryClick: ((id: String) -> Unit)?,
        private val onSecondaryClick: ((id: String) -> Unit)?,
        private val onDismiss: ((id: String) -> Unit)?,
        private val onViewShown: ((id: String, view: View) -> Unit)?,
        private val onViewHidden: ((id: String, view: View) -> Unit)?,
        private val onTextChanged: ((text: String) -> Unit)?
    ) : ItemListener {

        override fun onPrimaryClick(id: String) {
            onPrimaryClick?.invoke(id)
        }

        override fun onSecondaryClick(id: String) {
            onSecondaryClick?.invoke(id)
        }

        override fun onDismiss(id: String) {
            onDismiss?.invoke(id)
        }

        override fun onViewShown(id: String, view: View) {
            onViewShown?.invoke(id, view)
        }

        override fun onViewHidden(id: String, view: View) {
            onViewHidden?.invoke(id, view)
        }

        override fun onTextChanged(text: String) {
            onTextChanged?.invoke(text)
        }
    }
}
