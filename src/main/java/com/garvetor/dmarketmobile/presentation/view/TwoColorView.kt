/*
 * Draws the view split along its diagonal from bottom-left to top-right, filling the top-left
 * triangle with one color and the bottom-right triangle with another. Colors come from XML
 * attributes, defaulting to green and red, or from setColors. The two paths are rebuilt from the
 * measured size on every layout and are drawn in onDraw.
 */
package com.garvetor.dmarketmobile.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.withStyledAttributes
import app.resources3.StyleableAttrs

class TwoColorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private val topPath = Path()
    private val bottomPath = Path()

    private val topPaint = Paint().apply {
        isAntiAlias = true
        isDither = false
    }

    private val bottomPaint = Paint().apply {
        isAntiAlias = true
        isDither = false
    }

    /**
     * The initializer bypasses this setter, so the paint only gets its color when init or
     * setColors assigns the property.
     */
    private var topColor: Int = Color.GREEN
        set(value) {
            field = value
            topPaint.setColor(value)
        }

    private var bottomColor: Int = Color.RED
        set(value) {
            field = value
            bottomPaint.setColor(value)
        }

    init {
        context.withStyledAttributes(attrs, StyleableAttrs.TwoColorView) {
            topColor = getColor(StyleableAttrs.TwoColorView_topColor, Color.GREEN)
            bottomColor = getColor(StyleableAttrs.TwoColorView_bottomColor, Color.RED)
        }
    }

    fun setColors(topColor: Int, bottomColor: Int) {
        this.topColor = topColor
        this.bottomColor = bottomColor
        // The paths do not depend on color, so a redraw is enough and no new layout is requested.
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updatePaths()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(topPath, topPaint)
        // Drawn second, so the bottom triangle lies over the top one along their shared edge.
        canvas.drawPath(bottomPath, bottomPaint)
    }

    // Splits the view along its diagonal into a top-left and a bottom-right triangle
    private fun updatePaths() {
        // For a 100 by 50 view, the top path runs (0,50), (0,0), (100,0) and the bottom path runs
        // (0,50), (100,50), (100,0), so both share the diagonal edge.
        val x = measuredWidth.toFloat()
        val y = measuredHeight.toFloat()

        topPath.reset()
        topPath.moveTo(0f, y)
        topPath.lineTo(0f, 0f)
        topPath.lineTo(x, 0f)
        topPath.lineTo(0f, y)
        topPath.close()

        bottomPath.reset()
        bottomPath.moveTo(0f, y)
        bottomPath.lineTo(x, y)
        bottomPath.lineTo(x, 0f)
        bottomPath.lineTo(0f, y)
        bottomPath.close()
    }
}
