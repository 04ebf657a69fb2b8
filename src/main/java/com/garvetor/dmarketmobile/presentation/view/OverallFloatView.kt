/*
 * Draws a horizontal bar split into coloured sections at fractional breakpoints, with an optional
 * icon marker that slides along the bar to show the current value. The constructor reads the
 * attributes and builds one Path and one Paint per colour, and it throws unless there is exactly
 * one more colour than breakpoints. When the view is resized, onSizeChanged lays out the section
 * paths and places the icon. Setting value only moves the icon, and onDraw paints the icon and
 * then the sections.
 */
package com.garvetor.dmarketmobile.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.util.getColorArrayOrNull
import app.util.getFloatArrayOrNull
import app.util.unboxFloatOrZero
import app.util.unboxIntOrZero
import app.resources3.DrawableRes
import app.resources3.StyleableAttrs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Progress bar which draw sections according percent value
 * every section will be drawn by different color
 * icon can be located as above the line (0), below line (1) or not used (2)
 */
class OverallFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Holds the clamping helper shared by the value setter and the parsing of the section
     * breakpoints.
     */
    companion object {
        // Restrict with 0.0 from bottom and 1.0 from top
        private fun normalize(value: Double): Double = min(1.0, max(0.0, value))
    }

    /** Current value, clamped to the range from 0 to 1 */
    var value = 0.0
        set(newValue) {
            // The value is clamped before positionIcon reads it, so the icon never moves past
            // either end of the bar.
            field = normalize(newValue)
            // Before the first layout, width is 0, so the icon lands at x 0. onSizeChanged moves
            // it again once the real width is known.
            positionIcon()
            invalidate()
        }

    /**
     * Bar thickness in pixels. The layout attribute barHeight overrides it.
     */
    private var barHeight: Int = 20
    /**
     * Vertical gap in pixels between the bar and the icon. It is counted in both the measured
     * height and the icon bounds.
     */
    private var iconOffset: Int = 20

    // 0 - icon above the bar, 1 - icon below the bar, 2 - no icon
    private var iconPosition: Int = 1
    /**
     * Sorted breakpoints from 0 to 1. Each one is the right edge of one section and the left edge
     * of the next.
     */
    private lateinit var sections: DoubleArray
    private var rounded: Boolean = false
    private var icon: Drawable? = null

    /**
     * The paths and paints are indexed together, one entry per section colour.
     */
    private val sectionPaths: Array<Path>
    private val sectionPaints: Array<Paint>

    init {
        val sectionColors: IntArray

        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, StyleableAttrs.OverallFloatView, 0, 0)

            // Without an attrs set the view keeps the 20-pixel bar height and iconOffset keeps its
            // default of 20. With attrs, a missing iconOffset becomes 0.
            barHeight = typedArray.getDimensionPixelSize(StyleableAttrs.OverallFloatView_barHeight, 20)
            iconOffset = typedArray.getDimensionPixelSize(StyleableAttrs.OverallFloatView_iconOffset, 0)
            // Each breakpoint is clamped into the range 0 to 1. A missing attribute gives no
            // breakpoints, which means one section covers the whole bar.
            sections =
                typedArray.getFloatArrayOrNull(StyleableAttrs.OverallFloatView_sections)?.map {
                    normalize(
                        it.toDouble()
                    )
                }?.toDoubleArray() ?: doubleArrayOf()
            // -1 is white
            sectionColors = typedArray.getColorArrayOrNull(StyleableAttrs.OverallFloatView_sectionColors)
                ?: intArrayOf(-1)
            iconPosition = typedArray.getInt(
                StyleableAttrs.OverallFloatView_iconPosition,
                1
            )
            rounded = typedArray.getBoolean(StyleableAttrs.OverallFloatView_rounded, false)

            // The iconPosition attribute picks a built-in drawable. Any value other than 0 or 1
            // leaves icon null, so no icon is drawn and no space is reserved for it.
            val iconId = when (iconPosition) {
                0 -> DrawableRes.overall_float_view_default_top
                1 -> DrawableRes.overall_float_view_default_bottom
                else -> null
            }
            icon = iconId?.let { ResourcesCompat.getDrawable(typedArray.resources, it, null) }

            // Recycle only after every value, including the drawable, has been read from the typed
            // array.
            typedArray.recycle()
        } else {
            // With no attributes at all, the default bottom icon is used, which matches the
            // default iconPosition of 1.
            icon = ResourcesCompat.getDrawable(
                resources,
                DrawableRes.overall_float_view_default_bottom,
                null
            )
            sections = doubleArrayOf()
            sectionColors = intArrayOf(-1)
        }

        // For example, breakpoints 0.3 and 0.7 need exactly three colours.
        if (sectionColors.isEmpty() ||
            sectionColors.size != (sections.size + 1)
        ) {
            throw IllegalArgumentException("Wrong count of sections or section colors")
        }
        sectionPaths = Array(sectionColors.size) { Path() }
        sectionPaints = Array(sectionColors.size) { i ->
            Paint().apply {
                color = sectionColors[i]
            }
        }
    }

    /**
     * Insets the bar by half the icon width on each side so the icon's centre can reach both ends.
     * For example, with width 300 and an icon 20 wide, the inset is 10 and lineWidth is 280. A
     * breakpoint of 0.5 then gives a first section from 10 to 150 and a second from 150 to 290.
     */
    private fun layoutSections() {
        val iconHorizontalOffset = icon?.let { it.intrinsicWidth / 2f }.unboxFloatOrZero()
        val lineWidth = width - if (iconHorizontalOffset > 0) iconHorizontalOffset * 2 else 0f
        val topIconVerticalOffset = icon?.let { it.intrinsicHeight.toFloat() + iconOffset }.unboxFloatOrZero()
        val zeroRoundRadius = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        for ((index, path) in sectionPaths.withIndex()) {
            val left = if (index == 0) {
                iconHorizontalOffset
            } else {
                (sections[index - 1] * lineWidth + iconHorizontalOffset).toFloat()
            }
            val right = if (index <= sections.lastIndex) {
                (sections[index] * lineWidth + iconHorizontalOffset).toFloat()
            } else {
                lineWidth + iconHorizontalOffset
            }

            // With the icon on top, the bar sits below the icon height plus the gap. Otherwise the
            // bar starts at y 0 and the icon, if any, goes underneath it.
            val rect = when (iconPosition) {
                0 -> RectF(left, topIconVerticalOffset, right, barHeight + topIconVerticalOffset)
                else -> RectF(left, 0f, right, barHeight.toFloat())
            }

            // Only the outer corners are rounded: the left corners of the first section and the
            // right corners of the last. Inner edges stay square, so neighbouring sections join
            // seamlessly.
            val radii = when {
                rounded && index == 0 -> floatArrayOf(100f, 100f, 0f, 0f, 0f, 0f, 100f, 100f)
                rounded && index == sectionPaints.lastIndex -> floatArrayOf(0f, 0f, 100f, 100f, 100f, 100f, 0f, 0f)
                else -> zeroRoundRadius
            }
            // The paths are rebuilt from scratch on every layout, because addRoundRect would
            // otherwise add to the old shape.
            path.reset()
            path.addRoundRect(rect, radii, Path.Direction.CW)
        }
    }

    /**
     * Sets the icon bounds so that its centre lines up with the value's point on the inset bar.
     * For example, with width 300, an icon 20 wide and value 0.25, iconLeft is 70 and the centre
     * is at 80, which equals 0.25 × 280 + 10.
     */
    private fun positionIcon() {
        val icon = this.icon
        if (icon != null && iconPosition != 2) {
            val sectionsWidth = width
            val iconWidth = icon.intrinsicWidth
            val iconLeft = ((sectionsWidth - iconWidth) * value).roundToInt()
            when (iconPosition) {
                0 -> {
                    icon.setBounds(iconLeft, 0, iconLeft + icon.intrinsicWidth, icon.intrinsicHeight)
                }
                1 -> {
                    icon.setBounds(
                        iconLeft,
                        barHeight + iconOffset,
                        iconLeft + icon.intrinsicWidth,
                        barHeight + iconOffset + icon.intrinsicHeight
                    )
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The icon and the bar do not overlap vertically, so the order in which they are drawn
        // does not matter.
        icon?.draw(canvas)
        sectionPaths.forEachIndexed { i: Int, path: Path ->
            canvas.drawPath(path, sectionPaints[i])
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width follows the parent's measure spec. The height is fixed by the bar plus, when
        // there is an icon, the icon height and the gap.
        val desiredWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val desiredHeight = barHeight + icon?.let{ it.intrinsicHeight + iconOffset}.unboxIntOrZero()

        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The sections must be laid out again here because they depend on the new width and are
        // not recomputed anywhere else.
        layoutSections()
        positionIcon()
    }
}
