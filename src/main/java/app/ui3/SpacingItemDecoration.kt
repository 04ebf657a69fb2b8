/*
 * Spaces RecyclerView items by giving each one an inset of half the spacing on every side, and
 * optionally pads the RecyclerView once by the same amount. getItemOffsets copies the base inset
 * and then clears sides per item. Lambdas can drop all spacing, the horizontal pair or the
 * vertical pair for a position, and stripEdges clears the outer side of items in the first and
 * last column. Only linear and grid layout managers produce offsets.
 */
package app.ui3

import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration
    @JvmOverloads
    internal constructor(
        amount: Int,
        recyclerView: RecyclerView? = null,
        applyPadding: Boolean = true,
        private val stripEdges: Boolean = false,
        private val stripVertical: Boolean = false,
        private val useSpanSizes: Boolean = false,
        private val ignoreHorizontalSpaceSupplier: (position: Int) -> Boolean = { false },
        private val ignoreVerticalSpaceSupplier: (position: Int) -> Boolean = { false },
        private val ignoreSpaceSupplier: (position: Int) -> Boolean = { false }
    ): RecyclerView.ItemDecoration()
{
    val halfSpacing = amount / 2f
    // The half spacing is rounded outward, so amount 5 gives 2 on left and top and 3 on right and
    // bottom, while amount 4 gives 2 on every side.
    private val rect = Rect().also { RectF(halfSpacing, halfSpacing, halfSpacing, halfSpacing).roundOut(it) }

    init
    {
        if (applyPadding)
        {
            recyclerView?.let {
                // The tag marks a view whose padding was already widened, so it is only done once
                if (it.tag != "PADDING_SET_FLAG")
                {
                    // Padding is skipped when both edges and vertical spacing are stripped, since
                    // every added side would be 0; in that case the tag is not set either.
                    if (!stripEdges || !stripVertical)
                    {
                        it.setPadding(
                            it.paddingLeft + if (stripEdges) 0 else rect.left,
                            it.paddingTop + if (stripVertical) 0 else rect.top,
                            it.paddingRight + if (stripEdges) 0 else rect.right,
                            it.paddingBottom + if (stripVertical) 0 else rect.bottom
                        )
                        it.tag = "PADDING_SET_FLAG"
                    }
                }
            }
        }
    }

    // In a single-span horizontal list, the position acts as the span index and the item count as
    // the span count, so stripEdges clears the left of item 0 and the right of the last item.
    private fun applyOffsets(rect: Rect, position: Int, itemCount: Int)
    {
        applyEdgeInsets(rect, position, position, itemCount)
    }

    private fun applyEdgeInsets(rect: Rect, position: Int, spanIndex: Int, spanCount: Int)
    {
        when
        {
            ignoreHorizontalSpaceSupplier(position) ->
                rect.left = 0.also { rect.right = 0 }

            stripEdges ->
            {
                if (spanIndex == 0)
                {
                    rect.left = 0
                }
                if (spanIndex == spanCount - 1)
                {
                    rect.right = 0
                }
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State)
    {
        val position: Int = parent.getChildAdapterPosition(view)
        // Views with a negative adapter position, and positions the ignore lambda accepts, leave
        // outRect untouched.
        if (position >= 0 && !ignoreSpaceSupplier(position))
        {
            // Copied so that clearing sides never alters the shared base inset.
            val rect = Rect(rect)
            // Layout managers that are not linear end here without setting outRect.
            val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
            val gridLayoutManager = layoutManager as? GridLayoutManager
            val spanCount = gridLayoutManager?.spanCount ?: 1

            when (layoutManager.orientation)
            {
                RecyclerView.HORIZONTAL ->
                {
                    when
                    {
                        spanCount > 1 ->
                            throw NotImplementedError("Multiple spans are not supported for the horizontal orientation")

                        else ->
                        {
                            applyOffsets(rect, position, parent.adapter?.itemCount ?: 0)
                            when
                            {
                                // Top and bottom are cleared only when stripVertical is set and
                                // the vertical lambda returns false for this position.
                                stripVertical && !ignoreVerticalSpaceSupplier(position) ->
                                    rect.top = 0.also { rect.bottom = 0 }
                            }
                        }
                    }
                }

                RecyclerView.VERTICAL ->
                {
                    val spanSizeLookup = gridLayoutManager?.spanSizeLookup

                    // Without span sizes, the column is the position modulo the span count: with 3
                    // spans, position 5 is column 2 and loses its right side under stripEdges. A
                    // plain LinearLayoutManager has one span, so each of its items loses both
                    // sides.
                    val firstSpan = when
                    {
                        spanSizeLookup != null && useSpanSizes -> spanSizeLookup.getSpanIndex(position, spanCount)
                        else -> position % spanCount
                    }

                    val spanSize = when
                    {
                        spanSizeLookup != null && useSpanSizes -> spanSizeLookup.getSpanSize(position)
                        else -> 1
                    }

                    // A wide item is checked at every column it covers, so a size-2 item starting
                    // at column 1 of 3 reaches the last column.
                    for (spanIndex in firstSpan until firstSpan + spanSize)
                    {
                        applyEdgeInsets(rect, position, spanIndex, spanCount)
                    }
                }
            }

            outRect.set(rect)
        }
    }

    companion object
}
