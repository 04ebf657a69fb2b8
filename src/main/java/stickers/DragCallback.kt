/*
 * Lets the user reorder stickers by long-press dragging along the start/end axis, and reports each
 * move to a listener. ItemTouchHelper drives it: onSelectedChanged switches isInDragMode, and
 * onMove drops repeated position pairs and passes the listener call to a function that debounce
 * builds on the first move of a drag. When the drag ends, DragModeProperty clears that function
 * and the remembered pair. Stickers showing a title or badge cannot be dragged.
 */
package stickers

import android.os.Build
import android.view.HapticFeedbackConstants
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.debounce
import androidx.lifecycle.LifecycleOwner
import app.resources3.ResourceIds
import app.util.ViewLifecycleOwner
import app.logging.TelemetryBootstrap
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class DragCallback(
    private val onItemMovedListener: (fromPosition: Int, toPosition: Int) -> Boolean,
) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.START or ItemTouchHelper.END, 0) {
    /**
     * Holds the last pair that onMove passed on; it is null before the first move of a drag and
     * again after the drag ends.
     */
    private var lastFromPosition: Int? = null
    private var lastToPosition: Int? = null
    /**
     * Built lazily in onMove once per drag and set back to null when the drag ends, so the next
     * drag builds a fresh one.
     */
    private var moveCallback: ((() -> Unit) -> Unit)? = null
    private var isInDragMode: Boolean by DragModeProperty(false, this)

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val stickerViewHolder = viewHolder as? StickerViewHolder
        // A StickerViewHolder whose title or badge is showing gets no movement flags, so it cannot
        // be picked up; any other holder gets the drag directions given to SimpleCallback.
        return if (stickerViewHolder?.isBadgeVisible() == true) {
            0
        } else {
            super.getMovementFlags(recyclerView, viewHolder)
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_IDLE -> {
                TelemetryBootstrap.log("ACTION_STATE_IDLE")
                isInDragMode = false
            }
            ItemTouchHelper.ACTION_STATE_DRAG -> {
                TelemetryBootstrap.log("ACTION_STATE_DRAG")
                isInDragMode = true
            }
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        val fromPosition = viewHolder.absoluteAdapterPosition
        val toPosition = target.absoluteAdapterPosition

        // Prevent processing of the same move twice
        if (fromPosition == lastFromPosition && toPosition == lastToPosition) {
            // Example: if ItemTouchHelper reports 2→3 and then 2→3 again, the second call returns
            // false and queues nothing.
            return false
        }
        lastFromPosition = fromPosition
        lastToPosition = toPosition

        if (moveCallback == null) {
            // The scope comes from a LifecycleOwner stored in the RecyclerView's tag, or else from
            // a ViewLifecycleOwner wrapping the RecyclerView.
            moveCallback = debounce((recyclerView.getTag(ResourceIds.lifecycleOwnerTag) as? LifecycleOwner ?: ViewLifecycleOwner(recyclerView)).lifecycleScope, 300L)
        }

        // fromPosition and toPosition are captured now, so the listener gets the positions of this
        // move even though the call goes through moveCallback.
        moveCallback?.invoke {
            if (
                onItemMovedListener(
                    fromPosition,
                    toPosition,
                )
            ) {
                // HapticFeedbackConstants.CONFIRM exists only from API 30 (R), so older versions
                // fall back to CONTEXT_CLICK; feedback plays only when the listener reports the
                // move as applied.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    viewHolder.itemView.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                } else {
                    viewHolder.itemView.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                }
            }
        }

        // Returns true whatever the listener later decides.
        return true
    }

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Swipe is disabled, so this will not be called.
    }

    private class DragModeProperty(
        initialValue: Boolean,
        private val owner: DragCallback,
    ) : ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            // Acts only on a change from true to false, that is, when onSelectedChanged reports
            // IDLE after a drag; entering drag mode keeps the stored state.
            if (oldValue != newValue) {
                if (!newValue) {
                    owner.lastFromPosition = null
                    owner.lastToPosition = null
                    owner.moveCallback = null
                }
            }
        }
    }
}
