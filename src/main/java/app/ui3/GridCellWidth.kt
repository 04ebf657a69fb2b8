package app.ui3

import android.app.Activity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The width in pixels of one cell of a grid list: the window's width less the list's horizontal
 * padding, split among the grid's spans (one span when the list is not a grid).
 */
fun calculateGridCellWidthFromResource(activity: Activity, recyclerView: RecyclerView): Int {
    val spanCount = (recyclerView.layoutManager as? GridLayoutManager)?.spanCount ?: 1
    val width = activity.resources.displayMetrics.widthPixels - recyclerView.paddingLeft - recyclerView.paddingRight
    return width / spanCount
}
