/*
 * Wraps DragCallback so callers supply only the move listener.
 */
package stickers

import androidx.recyclerview.widget.ItemTouchHelper

class DragItemTouchHelper(
    onItemMovedListener: (fromPosition: Int, toPosition: Int) -> Boolean,
) : ItemTouchHelper(DragCallback(onItemMovedListener))
