/*
 * Draws a centered row of dashes, one per adapter item, in a strip reserved under each item, so it
 * works as a page indicator. onDrawOver first paints every dash in the inactive color. It then
 * repaints in the active color the part that belongs to the first visible item, and that part
 * slides into the next dash as the item scrolls left. Builder keeps its settings in companion
 * state, so values set on the shared instance carry into every later build.
 */
package app.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ColorResources
import app.util.dp
import kotlin.math.max

class DividerDecoration(
    @ColorInt private val activeColor: Int,
    @ColorInt private val inactiveColor: Int,
    private val bottomSpacing: Int,
    strokeWidth: Int,
    private val dashLength: Int,
    private val gap: Int
) : RecyclerView.ItemDecoration() {

    /**
     * A LinearInterpolator returns its input unchanged, so the progress passed on is the raw
     * scroll fraction.
     */
    private val interpolator: Interpolator = LinearInterpolator()
    /**
     * One paint serves both passes and its color is switched before each, so drawDashes must run
     * before drawPartialDashes. Round caps make each line stick out by half the stroke width at
     * both ends.
     */
    private val paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        this.strokeWidth = strokeWidth.toFloat()
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item, the last included, gets bottomSpacing of empty space below it, and the
        // dashes are drawn there.
        outRect.bottom = bottomSpacing
    }

    override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.onDrawOver(c, parent, state)
        val itemCount = parent.adapter?.itemCount ?: 0
        // Example: 3 items, dash 12 and gap 8 give 36 + 16 = 52. With zero items the length is 0
        // and no dash is drawn.
        val totalDrawLength = (dashLength * itemCount) + (max(0, itemCount - 1) * gap)
        // This centers the row. With a width of 360 and a length of 52, startX = 154.
        val startX = (parent.width.toFloat() - totalDrawLength.toFloat()) / 2.0f
        // The dashes sit at the vertical middle of the reserved strip. With height 500 and spacing
        // 16, y = 492.
        val y = parent.height.toFloat() - (bottomSpacing.toFloat() / 2.0f)

        drawDashes(c, startX, y, itemCount)
        // Any layout manager other than LinearLayoutManager, or none at all, throws here.
        val layoutManager = parent.layoutManager as LinearLayoutManager? ?: throw IllegalStateException()
        val currentPosition = layoutManager.findFirstVisibleItemPosition()
        // -1 means no item is visible, so only the inactive dashes stay drawn.
        if (currentPosition == -1) return
        val view = layoutManager.findViewByPosition(currentPosition) ?: return
        // The first visible view's left edge goes negative as it scrolls left, so negating it
        // gives the distance scrolled. A left of -90 with a width of 360 gives a ratio of 0.25.
        val progressX = view.left.toFloat() * -1.0f
        val viewWidth = view.width.toFloat()
        val progressRatio = interpolator.getInterpolation(progressX / viewWidth)
        drawPartialDashes(c, startX, y, currentPosition, progressRatio, itemCount)
    }

    private fun drawDashes(canvas: Canvas, startX: Float, y: Float, itemCount: Int) {
        with(paint) { color = inactiveColor }
        // Each dash starts dashLength + gap after the start of the one before it.
        val xSpacing = dashLength + gap
        var xPos = startX
        repeat(itemCount) {
            canvas.drawLine(xPos, y, xPos + dashLength, y, paint)
            xPos += xSpacing
        }
    }

    private fun drawPartialDashes(
        canvas: Canvas,
        startX: Float,
        y: Float,
        currentPosition: Int,
        progress: Float,
        itemCount: Int
    ) {
        with(paint) { color = activeColor }
        val xSpacing = dashLength + gap
        // When at rest, only the current dash is drawn, and it is fully active.
        if (progress == 0.0f) {
            canvas.drawLine(
                startX + (xSpacing * currentPosition),
                y,
                startX + (xSpacing * currentPosition) + dashLength,
                y,
                paint
            )
        } else {
            // While scrolling, the active part of the current dash shrinks from its left by
            // progress times its length, and the next dash fills from its left by the same amount.
            // With progress 0.25 and dash 12, the current dash is active from 3 to 12 and the next
            // from 0 to 3.
            canvas.drawLine(
                startX + (xSpacing * currentPosition) + (dashLength * progress),
                y,
                startX + (xSpacing * currentPosition) + dashLength,
                y,
                paint
            )
            // The last item has no following dash to fill.
            if (currentPosition < itemCount - 1) {
                canvas.drawLine(
                    startX + (xSpacing * (currentPosition + 1)),
                    y,
                    startX + (xSpacing * (currentPosition + 1)) + (dashLength * progress),
                    y,
                    paint
                )
            }
        }
    }

    /**
     * The private constructor means the only Builder is the shared instance.
     */
    class Builder private constructor() {
        companion object {
            @ColorRes
            private var activeColorRes: Int = ColorResources.indicatorActive
            @ColorRes
            private var inactiveColorRes: Int = ColorResources.indicatorInactive
            private var strokeWidth: Int = 2.dp
            private var dashLength: Int = 12.dp
            private var gap: Int = 8.dp
            private var bottomSpacing: Int = 16.dp
            @JvmStatic
            val instance: Builder = Builder()
        }

        /**
         * Color resources become actual colors here, using the given context.
         */
        fun build(context: Context) = DividerDecoration(
            ContextCompat.getColor(context, activeColorRes),
            ContextCompat.getColor(context, inactiveColorRes),
            bottomSpacing,
            strokeWidth,
            dashLength,
            gap
        )

        /**
         * Each setter writes companion state and returns this, so calls can be chained. Sizes are
         * used as pixel values when drawing.
         */
        fun setActiveColor(@ColorRes colorRes: Int): Builder {
            activeColorRes = colorRes
            return this
        }

        fun setInactiveColor(@ColorRes colorRes: Int): Builder {
            inactiveColorRes = colorRes
            return this
        }

        fun setGap(spacing: Int): Builder {
            gap = spacing
            return this
        }

        fun setStrokeWidth(width: Int): Builder {
            strokeWidth = width
            return this
        }

        fun setDashLength(length: Int): Builder {
            dashLength = length
            return this
        }
    }
}
