/*
 * Draws an area chart of two point series from a Parcelable State and shows a tooltip for the
 * point nearest a touch. Setting state or a size change runs layoutChart, which turns the state
 * into cached paths, label layouts, screen coordinates and touch bounds held in fields. onDraw
 * only paints those fields, so every geometry change must go through layoutChart first. Touch
 * events pick the plotted point with the closest x, and showTooltip fills the tooltip fields that
 * clearTooltip empties again. A long press stops the parent from intercepting touches until the
 * tooltip is cleared, and the state is saved and restored through a Bundle.
 */
package com.garvetor.dmarketmobile.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.withTranslation
import androidx.core.os.bundleOf
import com.garvetor.dmarketmobile.presentation.view.AreaChartView.State.Point
import app.resources3.FontResources
import app.resources3.StyleableAttrs
import app.filter.label.TextState
import ui.createSingleLineStaticLayout
import app.util.PaintMetrics
import util.orZero
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.properties.Delegates

/** Area chart of two point series with axis labels and a tooltip shown on touch. */
class AreaChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Resolved at most once, on first access. createTextPaint reads it during init, so the font is
     * loaded while the view is constructed; if it yields null, the text paints keep their default
     * typeface.
     */
    private val defaultTypefaceLazy = lazy {
        ResourcesCompat.getFont(context, FontResources.defaultFont)
    }

    /**
     * Built lazily on the first touch that reaches it. onTouchEvent feeds it only once there are
     * plotted points, so long presses are detected only over a non-empty chart.
     */
    private val gestureDetectorLazy = lazy {
        GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {

                override fun onLongPress(e: MotionEvent) {
                    // Only a view attached to a parent can take over the gesture. The parent is
                    // asked not to intercept later moves, so dragging across the chart keeps
                    // updating the tooltip instead of scrolling a container; longPressActive lets
                    // clearTooltip hand interception back.
                    parent?.let {
                        it.requestDisallowInterceptTouchEvent(true)
                        if (isHapticFeedbackEnabled) {
                            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                        }
                        longPressActive = true
                    }
                }
            }
        )
    }

    private lateinit var primaryLinePaint: Paint
    private lateinit var secondaryLinePaint: Paint
    private lateinit var primaryFillPaint: Paint
    private lateinit var secondaryFillPaint: Paint
    private lateinit var tooltipPaint: Paint

    private lateinit var yLabelPaint: TextPaint
    private lateinit var xLabelPaint: TextPaint
    private lateinit var tooltipTextPaint: TextPaint
    private lateinit var titlePaint: TextPaint
    private val defaultTypeface: Typeface? get() = defaultTypefaceLazy.value

    private val gestureDetector get() = gestureDetectorLazy.value

    /**
     * Has no initializer; init assigns it from the density before any read, and the padding
     * attribute may override it.
     */
    private var padding: Int
    private var innerPadding: Int = 0
    private var cornerRadius: Int = 0
    private var longPressActive: Boolean = false

    private var title: String = ""

    private var tooltipRect: RectF? = null

    private var topLabelPosition: PointF? = null
    private var topLabelLayout: StaticLayout? = null

    private var middleLabelPosition: PointF? = null
    private var middleLabelLayout: StaticLayout? = null

    private var bottomLabelPosition: PointF? = null
    private var bottomLabelLayout: StaticLayout? = null

    private var chartBounds: RectF? = null

    private var yLabels: Map<PointF, StaticLayout>? = null
    private var xLabels: Map<PointF, StaticLayout>? = null

    private var primaryBackgroundPath: Path? = null
    private var primaryLinePath: Path? = null

    private var secondaryBackgroundPath: Path? = null
    private var secondaryLinePath: Path? = null

    /**
     * Each plotted state point paired with its screen position; dropped filler points are absent.
     * Empty until the first layout, so touches before then find no point.
     */
    private var pointsList: List<Pair<Point, PointF>> = emptyList()

    private var titleY: Float = 0f
    private var titleLayout: StaticLayout? = null

    /**
     * State compares arrays by content, so assigning an equal state does nothing. On a real change
     * the tooltip is dropped, since its point may no longer exist. The callback runs after the
     * assignment, so state is already the new value. Layout runs only when the view has a positive
     * size; otherwise onSizeChanged lays out later.
     */
    var state: State by Delegates.observable(defaultState) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            clearTooltip()
            val chartWidth = width.takeIf { it > 0 }?.toFloat()
            val chartHeight = height.takeIf { it > 0 }?.toFloat()
            if (chartWidth != null && chartHeight != null) {
                layoutChart(
                    state = state,
                    chartWidth = chartWidth,
                    chartHeight = chartHeight
                )
            }
        }
    }

    /**
     * Defaults are scaled by the screen density: on a density of 2.0, padding is 32 px, the stroke
     * 2 px and the text size 28 px, each replaced by the matching attribute when set.
     */
    init {
        val density = context.resources.displayMetrics.density
        padding = (16 * density).roundToInt()
        val defaultStrokeWidth = (1 * density).roundToInt()
        val defaultTextSize = (14 * density).roundToInt()

        context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.AreaChartView,
            0,
            0
        ).apply {
            val strokeWidth =
                getDimensionPixelSize(
                    StyleableAttrs.strokeWidth,
                    defaultStrokeWidth
                )

            val pathCornerRadius =
                getDimensionPixelSize(
                    StyleableAttrs.pathCornerRadius,
                    0
                )

            padding =
                getDimensionPixelSize(
                    StyleableAttrs.padding,
                    padding
                )

            innerPadding =
                getDimensionPixelSize(
                    StyleableAttrs.innerPadding,
                    innerPadding
                )

            cornerRadius =
                getDimensionPixelSize(
                    StyleableAttrs.cornerRadius,
                    cornerRadius
                )

            val lineColor =
                getColor(
                    StyleableAttrs.lineColor,
                    Color.BLUE
                )

            val secondaryLineColor =
                getColor(
                    StyleableAttrs.secondaryLineColor,
                    Color.BLUE
                )

            val fillAlpha =
                getFloat(
                    StyleableAttrs.fillAlpha,
                    0.5f
                )

            val tooltipColor =
                getColor(
                    StyleableAttrs.tooltipColor,
                    Color.DKGRAY
                )

            val yLabelTextSize =
                getDimensionPixelSize(
                    StyleableAttrs.yLabelTextSize,
                    defaultTextSize
                )
            val xLabelTextSize =
                getDimensionPixelSize(
                    StyleableAttrs.xLabelTextSize,
                    defaultTextSize
                )

            val tooltipTextSize =
                getDimensionPixelSize(
                    StyleableAttrs.tooltipTextSize,
                    defaultTextSize
                )

            val titleSize =
                getDimensionPixelSize(
                    StyleableAttrs.titleTextSize,
                    defaultTextSize
                )

            val yLabelColor =
                getColor(
                    StyleableAttrs.yLabelColor,
                    Color.BLACK
                )

            val xLabelColor =
                getColor(
                    StyleableAttrs.xLabelColor,
                    Color.BLUE
                )

            val tooltipTextColor =
                getColor(
                    StyleableAttrs.tooltipTextColor,
                    Color.WHITE
                )

            val titleColor =
                getColor(
                    StyleableAttrs.titleColor,
                    Color.BLACK
                )

            title = getString(StyleableAttrs.title) ?: ""

            // The typed array is recycled before the paints are built; every value it held was
            // already copied into locals.
            recycle()

            // Line paints stroke the path. When pathCornerRadius is above zero, a CornerPathEffect
            // rounds the joins, and the fill paints get the same effect so the filled area follows
            // the rounded line.
            primaryLinePaint = createPaint(lineColor).apply {
                this.strokeWidth = strokeWidth.toFloat()
                style = Paint.Style.STROKE
                if (pathCornerRadius > 0) {
                    pathEffect = CornerPathEffect(pathCornerRadius.toFloat())
                }
            }

            secondaryLinePaint = createPaint(secondaryLineColor).apply {
                this.strokeWidth = strokeWidth.toFloat()
                style = Paint.Style.STROKE
                if (pathCornerRadius > 0) {
                    pathEffect = CornerPathEffect(pathCornerRadius.toFloat())
                }
            }

            primaryFillPaint = createPaint(lineColor).apply {
                this.strokeWidth = strokeWidth.toFloat()
                style = Paint.Style.FILL
                // Alpha is set after createPaint assigns the colour, because setting a colour
                // replaces alpha. With the default fillAlpha of 0.5 the result is 127.
                alpha = (255 * fillAlpha).toInt()
                if (pathCornerRadius > 0) {
                    pathEffect = CornerPathEffect(pathCornerRadius.toFloat())
                }
            }

            secondaryFillPaint = createPaint(secondaryLineColor).apply {
                this.strokeWidth = strokeWidth.toFloat()
                style = Paint.Style.FILL
                alpha = (255 * fillAlpha).toInt()
                if (pathCornerRadius > 0) {
                    pathEffect = CornerPathEffect(pathCornerRadius.toFloat())
                }
            }

            tooltipPaint = createPaint(tooltipColor)

            yLabelPaint = createTextPaint(yLabelTextSize, yLabelColor)
            xLabelPaint = createTextPaint(xLabelTextSize, xLabelColor)
            tooltipTextPaint = createTextPaint(tooltipTextSize, tooltipTextColor)
            titlePaint = createTextPaint(titleSize, titleColor)
        }
    }

    /**
     * Undoes both halves of the tooltip: hands touch interception back to the parent if a long
     * press took it, then nulls all tooltip geometry. A redraw is requested only when something
     * was actually set, so repeated calls on up or cancel events cost nothing. postInvalidate
     * schedules the redraw through the view's message queue.
     */
    private fun clearTooltip() {
        if (longPressActive) {
            parent?.requestDisallowInterceptTouchEvent(false)
            longPressActive = false
        }

        if (tooltipRect != null ||
            topLabelPosition != null || topLabelLayout != null ||
            middleLabelPosition != null || middleLabelLayout != null ||
            bottomLabelPosition != null || bottomLabelLayout != null) {
            tooltipRect = null
            topLabelPosition = null
            topLabelLayout = null
            middleLabelPosition = null
            middleLabelLayout = null
            bottomLabelPosition = null
            bottomLabelLayout = null
            postInvalidate()
        }
    }

    /**
     * Wraps the superclass state and the chart State in one Bundle; onRestoreInstanceState unpacks
     * the same two keys.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return bundleOf(
            STATE_SUPER to super.onSaveInstanceState(),
            STATE to state
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The superclass gets back only its own nested state, and a Parcelable that is not a
        // Bundle yields null for both. Assigning the restored State goes through the observer,
        // which lays out again when the view already has a size.
        super.onRestoreInstanceState((state as? Bundle)?.getParcelable(STATE_SUPER))
        (state as? Bundle)?.getParcelable<State>(STATE)?.let {
            this.state = it
        }
    }

    /**
     * Down and move inside chartBounds show a tooltip for the plotted point whose x is closest to
     * the finger, ignoring y. Any other action value, including up and cancel, clears it.
     * Returning true keeps the rest of the gesture coming to this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (pointsList.isNotEmpty()) gestureDetector.onTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
                chartBounds?.let { bounds ->
                    if (bounds.contains(event.x, event.y)) {
                        // Compares x only: with points at 100, 180 and 260, a touch at x 150
                        // selects the point at 180 (distance 30 against 50). An empty list gives
                        // null and no tooltip.
                        val nearestPoint = pointsList.minByOrNull {
                            abs(it.second.x - event.x)
                        }
                        nearestPoint?.let {
                            showTooltip(event.x, event.y, it.first)
                        }
                    }
                }
            }
            else -> {
                clearTooltip()
            }
        }

        super.onTouchEvent(event)
        return true
    }

    /**
     * Builds the tooltip box beside the touch point: width from the wider of the two texts, height
     * from the stacked label heights plus inner padding, then a position for each label row. The
     * layouts and positions are kept in fields for onDraw, and invalidate requests the redraw
     * directly since this runs on touch.
     */
    private fun showTooltip(x: Float, y: Float, statePoint: Point) {
        val xAxisTitle = statePoint.xAxisTitleTextState.toCharSequence(context)
        val yAxisTitle = statePoint.yAxisTitleTextState.toCharSequence(context)

        // Both rows share the wider text's width, so the centre-aligned labels line up in one box.
        val maxTextWidth = max(
            tooltipTextPaint.measureText(xAxisTitle, 0, xAxisTitle.length),
            tooltipTextPaint.measureText(yAxisTitle, 0, yAxisTitle.length)
        ).roundToInt()

        middleLabelLayout = createSingleLineStaticLayout(
            xAxisTitle,
            tooltipTextPaint,
            maxTextWidth,
            Layout.Alignment.ALIGN_CENTER
        )

        bottomLabelLayout = createSingleLineStaticLayout(
            yAxisTitle,
            tooltipTextPaint,
            maxTextWidth,
            Layout.Alignment.ALIGN_CENTER
        )

        val tooltipWidth = (maxTextWidth + innerPadding * 2).toFloat()
        // Any missing label layout counts as zero height.
        val tooltipHeight = (topLabelLayout?.height.orZero() + middleLabelLayout?.height.orZero() + bottomLabelLayout?.height.orZero() + innerPadding * 2).toFloat()

        // Centres the box on the touch x but clamps it to the view: in a 600 px view with a 100 px
        // box, a touch at x 20 gives 0 and a touch at x 590 gives 500.
        val tooltipX = min(max(x - tooltipWidth / 2, 0f), width - tooltipWidth)

        // Place the tooltip below the touch point when there is no room above it
        val tooltipY = if (y < tooltipHeight + padding) y + padding else y - tooltipHeight - padding

        // With a box height of 80 and padding of 16, a touch at y 50 is below 96, so the box top
        // is 66; at y 300 it is 204.
        tooltipRect = RectF(tooltipX, tooltipY, tooltipX + tooltipWidth, tooltipY + tooltipHeight)

        // Rows are stacked from the top inside the inner padding, each starting where the heights
        // above it end.
        topLabelPosition = PointF(tooltipX + innerPadding, tooltipY + innerPadding)
        middleLabelPosition = PointF(tooltipX + innerPadding, tooltipY + innerPadding + topLabelLayout?.height.orZero())
        bottomLabelPosition = PointF(tooltipX + innerPadding, tooltipY + innerPadding + topLabelLayout?.height.orZero() + middleLabelLayout?.height.orZero())

        invalidate()
    }

    /**
     * A resize invalidates all cached geometry, so the tooltip is dropped and the chart is laid
     * out again for a positive width and height; a zero dimension leaves the old layout in place.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clearTooltip()

        val chartWidth = w.takeIf { it > 0 }?.toFloat()
        val chartHeight = h.takeIf { it > 0 }?.toFloat()
        if (chartWidth != null && chartHeight != null) {
            layoutChart(
                state = state,
                chartWidth = chartWidth,
                chartHeight = chartHeight
            )
        }
    }

    /**
     * Paint order sets stacking: axis labels, then both filled areas, then both lines over the
     * fills, then the title. The tooltip box and its text come last so they cover the chart.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        yLabels?.forEach { (point, layout) ->
            canvas.withTranslation(point.x, point.y) { layout.draw(canvas) }
        }

        xLabels?.forEach { (point, layout) ->
            canvas.withTranslation(point.x, point.y) {
                // Each x label is rotated -45 degrees about its anchor, which is why layoutChart
                // reserves the rotated extents computed from QUARTER_OF_PI.
                rotate(-45f)
                layout.draw(canvas)
            }
        }

        primaryBackgroundPath?.let {
            canvas.drawPath(it, primaryFillPaint)
        }
        secondaryBackgroundPath?.let {
            canvas.drawPath(it, secondaryFillPaint)
        }

        primaryLinePath?.let {
            canvas.drawPath(it, primaryLinePaint)
        }
        secondaryLinePath?.let {
            canvas.drawPath(it, secondaryLinePaint)
        }

        titleLayout?.let {
            canvas.withTranslation(y = titleY) { it.draw(canvas) }
        }

        tooltipRect?.let {
            canvas.drawRoundRect(
                it,
                cornerRadius.toFloat(),
                cornerRadius.toFloat(),
                tooltipPaint
            )
        }

        topLabelPosition?.let { position ->
            topLabelLayout?.let { layout ->
                canvas.withTranslation(position.x, position.y) {
                    layout.draw(canvas)
                }
            }
        }

        middleLabelPosition?.let { position ->
            middleLabelLayout?.let { layout ->
                canvas.withTranslation(position.x, position.y) {
                    layout.draw(canvas)
                }
            }
        }

        bottomLabelPosition?.let { position ->
            bottomLabelLayout?.let { layout ->
                canvas.withTranslation(position.x, position.y) {
                    layout.draw(canvas)
                }
            }
        }
    }

    /**
     * Anti-aliased paint of one colour; callers set style, stroke and alpha.
     */
    private fun createPaint(fillColor: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = fillColor
        }
    }

    /**
     * Text paints share the lazily loaded default typeface when one is available. Size is in
     * pixels, as read from the attributes.
     */
    private fun createTextPaint(textSizeInt: Int, textColor: Int): TextPaint {
        return TextPaint().apply {
            defaultTypeface?.let {
                typeface = it
            }

            textSize = textSizeInt.toFloat()
            color = textColor
            isAntiAlias = true
            isDither = true
        }
    }

    /**
     * Turns a State into screen geometry for the given size. It measures the widest labels,
     * reserves room for the rotated x labels, spaces the y labels top to bottom and the x
     * positions left to right, computes a y for every plotted point, then builds the line and area
     * paths. All results are built in locals and assigned to fields together at the end, followed
     * by invalidate.
     */
    private fun layoutChart(
        state: State,
        chartWidth: Float,
        chartHeight: Float
    ) {
        // Both series share one x axis: points1 occupies the first slots and points2 follows, so
        // each point of either series gets its own x label.
        val allPoints = state.points1 + state.points2

        val maxYLabelWidth = state.yAxisLegendLabels.maxOfOrNull { yLabelPaint.measureText(it) }.orZero()
        val yLabelHeight = PaintMetrics.getLineHeight(yLabelPaint)

        val maxXLabelWidth = allPoints.maxOfOrNull { xLabelPaint.measureText(it.label) }.orZero()
        val xLabelHeight = PaintMetrics.getLineHeight(xLabelPaint)

        // Horizontal and vertical extent of an x label rotated by -45 degrees
        val xLabelRotationOffsetLeft = (abs(xLabelHeight * cos(-QUARTER_OF_PI)) + abs(maxXLabelWidth * sin(-QUARTER_OF_PI))).toFloat()
        // At 45 degrees both extents equal (height + width) × 0.707, so a label 60 px wide and 20
        // px high needs about 56.6 px across and 56.6 px down.
        val xLabelRotationOffsetBottom = (abs(maxXLabelWidth * cos(-QUARTER_OF_PI)) + abs(xLabelHeight * sin(-QUARTER_OF_PI))).toFloat()

        val backgroundPath = Path()
        val lineBackgroundPath = Path()

        val linePath = Path()
        val lineLinePath = Path()

        val pointsList = mutableListOf<Pair<Point, PointF>>()

        // An empty label or point array counts as one, so no divisor becomes zero or negative.
        val legendsSize = state.yAxisLegendLabels.size.takeIf { it > 0 } ?: 1
        // The height left after the labels and the rotated x labels is shared among the gaps. With
        // height 400, three labels 20 px high and a bottom offset of 56.6, that gives (400 − 60 −
        // 56.6) / 2 ≈ 141.7 between labels.
        val yLabelsSpacing = (chartHeight - legendsSize * yLabelHeight - xLabelRotationOffsetBottom) / ((legendsSize - 1).takeIf { it > 0 } ?: 1)

        val yLabelCenterLeft = 0f
        val xLabelsY = chartHeight - xLabelHeight / 2

        val chartPointsSize = allPoints.size.takeIf { it > 0 } ?: 1
        val chartHorizontalFullSize = chartPointsSize * xLabelRotationOffsetLeft
        val chartHorizontalMaxSpacing = chartWidth - chartHorizontalFullSize
        // Each point slot takes one rotated label width, and the rest of the width is divided into
        // gaps. Width 600 with five points and 56.6 px slots leaves 317 px, so each gap is about
        // 79.3.
        val chartHorizontalSpacing = chartHorizontalMaxSpacing / ((chartPointsSize - 1).takeIf { it > 0 } ?: 1)

        // Right edge of the touch area: the left offset, one slot per point and one gap between
        // each pair of points.
        val lastChartPointRight =
            xLabelRotationOffsetLeft * 0.8f +
                xLabelRotationOffsetLeft * chartPointsSize +
                chartHorizontalSpacing * ((chartPointsSize - 1).takeIf { it > 0 } ?: 1)

        val chartBoundsTop = 0f

        // chartBounds spans the full height and serves only as the hit area for touches.
        val chartBoundsLeft = xLabelRotationOffsetLeft * 0.8f
        val chartBoundsRight = lastChartPointRight
        val chartBoundsBottom = chartHeight
        val chartBounds = RectF(
            chartBoundsLeft,
            chartBoundsTop,
            chartBoundsRight,
            chartBoundsBottom
        )

        // Lowest y of the plotted lines and the height available to them
        val chartBottom = chartHeight - yLabelHeight / 2 - xLabelRotationOffsetBottom
        // A value of zero maps to chartBottom, and yAxisMaxValue maps to half a label height from
        // the top, so plotted y values stay level with the y label centres.
        val plotHeight = chartBottom - yLabelHeight / 2

        var currentYLabelY = yLabelCenterLeft
        // Labels are reversed so the last label sits at the top (y 0) and the first at the bottom.
        // Each layout is right-aligned to the widest label's width.
        val yLabels = state.yAxisLegendLabels.reversedArray().associate { label ->
            PointF(0f, currentYLabelY) to createSingleLineStaticLayout(
                label,
                yLabelPaint,
                maxYLabelWidth.roundToInt(),
                Layout.Alignment.ALIGN_OPPOSITE
            ).also {
                currentYLabelY += yLabelHeight + yLabelsSpacing
            }
        }

        var currentXLabelX = 0f
        var secondaryChartPointsNumber = 0
        var secondaryChartPointCount = 0
        var primaryPlottedCount = 0
        // Walks both series in one pass. secondaryChartPointsNumber is 0 while in points1 and 1
        // once points2 starts. secondaryChartPointCount is the index inside the current series and
        // is reset at the switch, where primaryPlottedCount records how many points points1
        // contributed. A filler point is plotted only if it is first or last in its series, since
        // && binds tighter than ||; a four-point points1 whose second point is a filler drops just
        // that one. An empty points1 switches on the first point. Every point, plotted or not,
        // still gets an x label.
        val xLabels = allPoints.associate { point ->
            if (secondaryChartPointsNumber == 0 && secondaryChartPointCount == state.points1.size) {
                // The second series begins: restart the index within the series
                if (secondaryChartPointsNumber++ == 0) {
                    secondaryChartPointCount = 0
                    primaryPlottedCount = pointsList.size
                }
            }
            // Filler points are plotted only at the ends of a series
            if (!point.isFiller
                || secondaryChartPointCount == 0
                || secondaryChartPointsNumber == 0
                && secondaryChartPointCount == state.points1.size - 1
                || secondaryChartPointsNumber == 1
                && secondaryChartPointCount == state.points2.size - 1) {
                // Maps the value into the plot band: with plotHeight 300, label height 20 and a
                // maximum of 100, a value of 50 lands at 10 + 300 − 150 = 160.
                pointsList.add(
                    point to PointF(
                        currentXLabelX + chartBoundsLeft,
                        yLabelHeight / 2 + plotHeight - point.yAxisValue.toFloat() / state.yAxisMaxValue * plotHeight
                    )
                )
            }

            // X labels sit half a label height above the bottom. Each layout uses the widest label
            // width, and the cursor then moves one slot plus one gap.
            PointF(
                currentXLabelX,
                xLabelsY
            ) to createSingleLineStaticLayout(
                point.label,
                xLabelPaint,
                maxXLabelWidth.roundToInt(),
                Layout.Alignment.ALIGN_OPPOSITE
            ).also {
                currentXLabelX += xLabelRotationOffsetLeft + chartHorizontalSpacing
                secondaryChartPointCount += 1
            }
        }

        buildPlotPaths(
            points = state.points1,
            chartYEnd = chartBottom,
            plotPath = linePath,
            plotBackgroundPath = backgroundPath,
            plotPointsList = pointsList
        )

        // The second series searches only its own part of pointsList, so a points2 entry equal to
        // a points1 entry takes its own coordinates rather than the first series'.
        buildPlotPaths(
            points = state.points2,
            chartYEnd = chartBottom,
            plotPath = lineLinePath,
            plotBackgroundPath = lineBackgroundPath,
            plotPointsList = pointsList.subList(primaryPlottedCount, pointsList.size)
        )

        this.chartBounds = chartBounds

        this.primaryLinePath = linePath
        this.primaryBackgroundPath = backgroundPath

        this.secondaryLinePath = lineLinePath
        this.secondaryBackgroundPath = lineBackgroundPath

        this.yLabels = yLabels
        this.xLabels = xLabels
        this.pointsList = pointsList

        // The title shows only for a state equal to the empty default, with zero bounds and no
        // labels or points; any other state hides it.
        if (state == defaultState) {
            val titleLayout = createSingleLineStaticLayout(
                title,
                titlePaint,
                chartWidth.toInt(),
                Layout.Alignment.ALIGN_CENTER
            )

            // Centres the title vertically: in a 400 px view, a 20 px layout is drawn at 190.
            titleY = (chartHeight - titleLayout.height) / 2
            this.titleLayout = titleLayout
        } else {
            this.titleLayout = null
            titleY = 0f
        }

        invalidate()
    }

    /**
     * Traces one series into two paths: plotPath is the line through the points, and
     * plotBackgroundPath is the area under it down to chartYEnd. Each point's position is looked
     * up by Point equality in plotPointsList, and points without one, such as dropped fillers, are
     * skipped.
     */
    private fun buildPlotPaths(
        points: Array<Point>,
        chartYEnd: Float,
        plotPath: Path,
        plotBackgroundPath: Path,
        plotPointsList: List<Pair<Point, PointF>>
    ) {
        var lastX = 0f
        points.forEach { point ->
            val pointCoordinates = plotPointsList.firstOrNull { (point1, _) -> point1 == point }
                ?.second
            if (pointCoordinates == null) return@forEach
            // The first located point starts both paths: the area starts on the baseline below it
            // and rises to it, and the line starts at it.
            if (plotPath.isEmpty) {
                plotBackgroundPath.moveTo(pointCoordinates.x, chartYEnd)
                plotBackgroundPath.lineTo(pointCoordinates.x, pointCoordinates.y)
                plotPath.moveTo(pointCoordinates.x, pointCoordinates.y)
            } else {
                plotBackgroundPath.lineTo(pointCoordinates.x, pointCoordinates.y)
                plotPath.lineTo(pointCoordinates.x, pointCoordinates.y)
            }
            lastX = pointCoordinates.x
        }
        // Closing drops from the last point to the baseline and back to the start, making a filled
        // area. With an empty array both paths stay empty and draw nothing.
        if (points.isNotEmpty()) {
            plotBackgroundPath.lineTo(lastX, chartYEnd)
            plotBackgroundPath.close()
        }
    }

    /**
     * Everything needed to draw the chart, passed in by callers and saved with the view. A data
     * class with array properties would compare arrays by reference, so equals and hashCode use
     * content comparison. This lets the state observer skip equal states and lets layoutChart
     * recognise the default state.
     */
    data class State(
        private val yAxisMinValue: Long,
        val yAxisMaxValue: Long,
        val yAxisLegendLabels: Array<String>,
        val points1: Array<Point>,
        val points2: Array<Point>,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as State

            if (yAxisMinValue != other.yAxisMinValue) return false
            if (yAxisMaxValue != other.yAxisMaxValue) return false
            if (!yAxisLegendLabels.contentEquals(other.yAxisLegendLabels)) return false
            if (!points1.contentEquals(other.points1)) return false
            if (!points2.contentEquals(other.points2)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = yAxisMinValue.hashCode()
            result = 31 * result + yAxisMaxValue.hashCode()
            result = 31 * result + yAxisLegendLabels.contentHashCode()
            result = 31 * result + points1.contentHashCode()
            result = 31 * result + points2.contentHashCode()
            return result
        }

        /**
         * Field order here must match createFromParcel: both bounds, the labels, then each series
         * as a count followed by its points.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(yAxisMinValue)
            dest.writeLong(yAxisMaxValue)
            dest.writeStringArray(yAxisLegendLabels)
            dest.writeInt(points1.size)
            for (point in points1) {
                point.writeToParcel(dest, flags)
            }
            dest.writeInt(points2.size)
            for (point in points2) {
                point.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Creator<State> = object : Creator<State> {
                // Each series array is sized by the stored count and filled by reading that many
                // points, in the order writeToParcel wrote them.
                override fun createFromParcel(source: Parcel): State {
                    val yAxisMinValue = source.readLong()
                    val yAxisMaxValue = source.readLong()
                    val yAxisLegendLabels = source.createStringArray()!!
                    val points1 = Array(source.readInt()) {
                        Point.CREATOR.createFromParcel(source)
                    }
                    val points2 = Array(source.readInt()) {
                        Point.CREATOR.createFromParcel(source)
                    }
                    return State(
                        yAxisMinValue = yAxisMinValue,
                        yAxisMaxValue = yAxisMaxValue,
                        yAxisLegendLabels = yAxisLegendLabels,
                        points1 = points1,
                        points2 = points2
                    )
                }

                override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
            }
        }

        /**
         * One chart point: its x label, its value, the two texts shown in the tooltip, and whether
         * it is a filler that layoutChart plots only at series ends.
         */
        data class Point(
            val label: String,
            val yAxisValue: Long,
            val yAxisTitleTextState: TextState,
            val xAxisTitleTextState: TextState,
            val isFiller: Boolean,
        ) : Parcelable {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(label)
                dest.writeLong(yAxisValue)
                dest.writeParcelable(yAxisTitleTextState, flags)
                dest.writeParcelable(xAxisTitleTextState, flags)
                // The flag is written as 1 for true and 0 for false, and read back as true for any
                // non-zero value.
                dest.writeInt(isFiller.compareTo(false))
            }

            companion object {
                @JvmField
                val CREATOR: Creator<Point> = object : Creator<Point> {
                    // Reads fields in the order writeToParcel wrote them; the second TextState
                    // read becomes xAxisTitleTextState.
                    override fun createFromParcel(source: Parcel): Point {
                        val label = source.readString()!!
                        val yAxisValue = source.readLong()
                        val yAxisTitleTextState = source.readParcelable<TextState>(Point::class.java.classLoader)!!
                        val yAxisValueTextState = source.readParcelable<TextState>(Point::class.java.classLoader)!!
                        return Point(
                            label = label,
                            yAxisValue = yAxisValue,
                            yAxisTitleTextState = yAxisTitleTextState,
                            xAxisTitleTextState = yAxisValueTextState,
                            isFiller = source.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<Point?> = arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        private const val STATE_SUPER = "super_state"
        private const val STATE = "state"

        /**
         * 45 degrees in radians, the angle used to size the rotated x labels.
         */
        private const val QUARTER_OF_PI = PI / 4

        private val emptyStateLazy = lazy {
            State(
                0L,
                0L,
                emptyArray(),
                emptyArray(),
                emptyArray()
            )
        }

        /**
         * One shared empty State, created on first use; it is the initial value of state and the
         * state for which the title is drawn.
         */
        val defaultState get() = emptyStateLazy.value
    }
}
