/*
 * Checks whether a child lies strictly inside the visible scroll window, and scrolls horizontally
 * while keeping the vertical offset.
 */
package app.util

import android.graphics.Rect
import android.view.View
import android.widget.HorizontalScrollView

fun HorizontalScrollView.isChildFullyVisible(child: View): Boolean {
    val scrollBounds = Rect()
    getDrawingRect(scrollBounds)
    // The comparisons are strict, so a child touching either visible edge counts as not fully
    // visible.
    return scrollBounds.left < child.x && scrollBounds.right > child.x + child.width
}

fun HorizontalScrollView.smoothScrollHorizontallyTo(x: Int) = smoothScrollTo(x, scrollY)
