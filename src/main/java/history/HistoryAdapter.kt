/*
 * Displays a paged history list, turning each HistoryViewState.Element into one row with tinted
 * rounded badges, an optional balance change and an optional status hint popup. PagedListAdapter
 * supplies the elements, and HistoryViewHolder binds each one, building its rounded backgrounds
 * from radii it reads once from dimension resources. A row tap goes from the holder's
 * infoContainer through the adapter's stored ItemClickListener, which reports the element id. The
 * listener is looked up when the tap happens, so setItemClickListener may be called before or
 * after rows are bound.
 */
package history

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.ViewItemHistoryBinding
import androidx.paging.PagedListAdapter
import app.resources3.DimenIds
import app.resources3.LayoutIds
import app.ui3.showMessagePopup

class HistoryAdapter : PagedListAdapter<HistoryViewState.Element, HistoryAdapter.HistoryViewHolder>(diffCallback) {
    /**
     * Stays null until setItemClickListener is called, and taps do nothing while it is null.
     */
    private var clickListener: ItemClickListener? = null

    interface ItemClickListener {
        fun onItemClicked(itemId: String)
    }

    /**
     * Wraps the Kotlin lambda in an ItemClickListener, replacing any earlier listener, so only the
     * latest one receives taps.
     */
    fun setItemClickListener(listener: (String) -> Unit) {
        this.clickListener = object : ItemClickListener {
            override fun onItemClicked(itemId: String) {
                listener(itemId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val itemView = LayoutInflater.from(parent.context).inflate(LayoutIds.viewItemHistory, parent, false)
        return HistoryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        // getItem returns null for a PagedList placeholder that is not loaded yet, and such a
        // position is not bound here.
        val element = getItem(position)
        if (element != null) {
            holder.bind(element) {
                // Reads the field when the tap happens rather than when the row is bound, so a
                // listener set later still receives taps on rows already on screen.
                val listener = clickListener
                if (listener != null) {
                    listener.onItemClicked(element.id)
                }
            }
        }
    }

    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding by viewBinding(ViewItemHistoryBinding::bind)
        /**
         * The radii are resolved on the first bind and then reused by every later bind of this
         * holder, which needs the view's context resources.
         */
        private val smallRadiusPx by lazy { resolveSmallRadius(itemView) }
        private val smallRadii by lazy { createSmallRadii() }
        private val largeRadiusPx by lazy { resolveLargeRadius(itemView) }
        private val largeRadii by lazy { createLargeRadii() }

        fun bind(element: HistoryViewState.Element, clickListener: () -> Unit) {
            binding.subtitleText.let {
                it.text = element.date
                // A null date hides the subtitle instead of leaving an empty line.
                it.isVisible = element.date != null
            }
            binding.arrowIcon.let {
                it.background =
                    ShapeDrawable(RoundRectShape(smallRadii, null, null)).apply {
                        paint.color = ResourcesCompat.getColor(itemView.context.resources, element.typeColorResourceId, null)
                    }
                it.setImageResource(element.typeDrawableResourceId)
            }
            binding.avatarImage.setImageURI(element.iconUrl)
            binding.nameText.text = element.time
            binding.titleText.let {
                // The delta is shown only when both the text and its colour resource are present,
                // and a missing value of either one hides the view.
                if (element.balanceDelta == null || element.balanceDeltaTextColor == null) {
                    it.text = ""
                    it.isVisible = false
                } else {
                    it.setTextColor(
                        ResourcesCompat.getColor(itemView.context.resources, element.balanceDeltaTextColor, null)
                    )
                    it.text = element.balanceDelta
                    it.isVisible = true
                }
            }
            // The action is a string resource id, so setText(Int) resolves it from resources.
            binding.countText.setText(element.actionResourceId)
            binding.dateText.text = element.subject
            binding.divider.background =
                ShapeDrawable(RoundRectShape(largeRadii, null, null)).apply {
                    paint.color = ResourcesCompat.getColor(itemView.context.resources, element.statusColorResourceId, null)
                }
            binding.priceText.setText(element.statusStringResourceId)
            binding.statusIcon.let {
                // The popup is anchored to the status icon and opens above it; with no hint the
                // icon is hidden and its click listener is left unchanged.
                if (element.statusHintTextState != null) {
                    it.isVisible = true
                    it.setOnClickListener { view ->
                        view.context.showMessagePopup(view, element.statusHintTextState, Gravity.TOP)
                    }
                } else {
                    it.isVisible = false
                }
            }
            // Only infoContainer reports taps, so other parts of the row such as the status icon
            // handle their own clicks.
            binding.infoContainer.setOnClickListener { clickListener() }
        }

        private fun resolveSmallRadius(itemView: View): Int {
            return itemView.context.resources.getDimensionPixelSize(DimenIds.smallRadius)
        }

        private fun createSmallRadii(): FloatArray {
            val radius = smallRadiusPx.toFloat()
            // RoundRectShape reads eight values, an x and y radius for each corner from top-left
            // clockwise; for a 4px dimension every entry is 4f.
            return floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        }

        private fun resolveLargeRadius(itemView: View): Int {
            return itemView.context.resources.getDimensionPixelSize(DimenIds.largeRadius)
        }

        private fun createLargeRadii(): FloatArray {
            val radius = largeRadiusPx.toFloat()
            return floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        }
    }

    companion object {
        /**
         * PagedListAdapter uses this callback to work out which rows changed when a new list is
         * submitted.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<HistoryViewState.Element>() {
            override fun areItemsTheSame(
                oldItem: HistoryViewState.Element,
                newItem: HistoryViewState.Element,
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: HistoryViewState.Element,
                newItem: HistoryViewState.Element,
            ): Boolean = oldItem.id == newItem.id
        }
    }
}
