/*
 * Draws a combined chart: bars scaled by each point's pivot value, a line through the plot values,
 * and text legends down the left and right edges. When the state equals the shared empty state, it
 * draws a centred message instead. XML attributes are read once during construction into a private
 * holder, which also caches every computed layout that onDraw paints. Setting the state or
 * changing size runs updateLayout, but only once both width and height are positive; it rebuilds
 * legend positions, bar rects, the line path and per-point touch columns. A touch inside a column
 * shows a three-line popup for that point, and any other action hides it. The state is parcelable
 * and is saved in a Bundle alongside the superclass state.
 */
package com.garvetor.dmarketmobile.presentation.view

import extensions.nonNull
import extensions.textHeight
import app.resources3.FontResources
import com.garvetor.dmarketmobile.R
import app.filter.label.TextState
import ui.createSingleLineStaticLayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * onDraw does no measuring of its own; it only paints what updateLayout and showPopup leave in the
 * holder, so any new drawn element needs a holder field filled by one of those two methods.
 */
class ChartView(context: Context, attrs: AttributeSet?) : View(
    context, attrs
) {

    /**
     * Within this view, layout reads only pivotMaxValue and plotMaxValue; the two min values take
     * part only in equality, hashing and parceling. Content-based equality is what lets the state
     * setter skip a relayout when an equal state is assigned again.
     */
    class State(
        /**
         * Min pivot value.
         */
        val pivotMinValue: Long,
        /**
         * Max pivot value.
         */
        val pivotMaxValue: Long,
        /**
         * Min plot value.
         */
        val plotMinValue: Long,
        /**
         * Max plot value.
         */
        val plotMaxValue: Long,
        /**
         * Pivot legend labels.
         */
        val pivotLegendLabels: Array<String>,
        /**
         * Plot legend labels.
         */
        val plotLegendLabels: Array<String>,
        /**
         * Chart points.
         */
        val points: Array<Point>,
    ) : Parcelable {

        /**
         * The label and the two title text states feed only the popup; the two values set the bar
         * height and the line vertex for this point.
         */
        class Point(
            /**
             * Point label.
             */
            val label: String,
            /**
             * Point pivot value to display.
             */
            val pivotValue: Long,
            /**
             * Point plot value to display.
             */
            val plotValue: Long,
            /**
             * Text state of point pivot value title.
             */
            val pivotTitleTextState: TextState,
            /**
             * Text state of point plot value title.
             */
            val plotTitleTextState: TextState
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * All five fields must match, so points that differ only in a title text state are
             * unequal; State.equals compares its points array through these checks.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Point) {
                    return false
                }
                if (label != other.label) {
                    return false
                }
                if (pivotValue != other.pivotValue) {
                    return false
                }
                if (plotValue != other.plotValue) {
                    return false
                }
                if (pivotTitleTextState != other.pivotTitleTextState) {
                    return false
                }
                if (plotTitleTextState != other.plotTitleTextState) {
                    return false
                }
                return true
            }

            /**
             * Combines the same five fields that equals compares, with the usual multiplier of 31,
             * so equal points always hash equally.
             */
            override fun hashCode(): Int {
                var result = label.hashCode()
                result = 31 * result + pivotValue.hashCode()
                result = 31 * result + plotValue.hashCode()
                result = 31 * result + pivotTitleTextState.hashCode()
                result = 31 * result + plotTitleTextState.hashCode()
                return result
            }

            override fun toString(): String {
                return "Point(" +
                        "label=$label, " +
                        "pivotValue=$pivotValue, " +
                        "plotValue=$plotValue, " +
                        "pivotTitleTextState=$pivotTitleTextState, " +
                        "plotTitleTextState=$plotTitleTextState" +
                        ")"
            }

            /**
             * The write order here (string, two longs, two parcelables) must stay identical to the
             * read order in PointCreator.createFromParcel.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(label)
                dest.writeLong(pivotValue)
                dest.writeLong(plotValue)
                dest.writeParcelable(pivotTitleTextState, flags)
                dest.writeParcelable(plotTitleTextState, flags)
            }

            class PointCreator : Parcelable.Creator<Point> {

                /**
                 * Each `!!` throws if a value reads back as null; the parcel must come from
                 * writeToParcel, which always writes non-null values.
                 */
                override fun createFromParcel(parcel: Parcel): Point {
                    return Point(
                        label = parcel.readString()!!,
                        pivotValue = parcel.readLong(),
                        plotValue = parcel.readLong(),
                        pivotTitleTextState = parcel.readParcelable<TextState>(Point::class.java.classLoader)!!,
                        plotTitleTextState = parcel.readParcelable<TextState>(Point::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<Point?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Point> = PointCreator()
            }
        }

        /**
         * Arrays are compared by content, so two separately built states holding the same data are
         * equal, and the state setter treats assigning one over the other as no change.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (javaClass != other?.javaClass) {
                return false
            }
            other as State
            if (pivotMinValue != other.pivotMinValue) {
                return false
            }
            if (pivotMaxValue != other.pivotMaxValue) {
                return false
            }
            if (plotMinValue != other.plotMinValue) {
                return false
            }
            if (plotMaxValue != other.plotMaxValue) {
                return false
            }
            if (!pivotLegendLabels.contentEquals(other.pivotLegendLabels)) {
                return false
            }
            if (!plotLegendLabels.contentEquals(other.plotLegendLabels)) {
                return false
            }
            if (!points.contentEquals(other.points)) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = pivotMinValue.hashCode()
            result = 31 * result + pivotMaxValue.hashCode()
            result = 31 * result + plotMinValue.hashCode()
            result = 31 * result + plotMaxValue.hashCode()
            result = 31 * result + pivotLegendLabels.contentHashCode()
            result = 31 * result + plotLegendLabels.contentHashCode()
            result = 31 * result + points.contentHashCode()
            return result
        }

        override fun toString(): String {
            return "State(" +
                    "pivotMinValue=$pivotMinValue, " +
                    "pivotMaxValue=$pivotMaxValue, " +
                    "plotMinValue=$plotMinValue, " +
                    "plotMaxValue=$plotMaxValue, " +
                    "pivotLegendLabels=${pivotLegendLabels.contentToString()}, " +
                    "plotLegendLabels=${plotLegendLabels.contentToString()}, " +
                    "points=${points.contentToString()}" +
                    ")"
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Points are written inline after an Int count rather than as a parcelable array, so
         * StateCreator must read that count and then decode exactly that many points in the same
         * order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(pivotMinValue)
            dest.writeLong(pivotMaxValue)
            dest.writeLong(plotMinValue)
            dest.writeLong(plotMaxValue)
            dest.writeStringArray(pivotLegendLabels)
            dest.writeStringArray(plotLegendLabels)
            dest.writeInt(points.size)
            points.forEach { it.writeToParcel(dest, flags) }
        }

        class StateCreator : Parcelable.Creator<State> {

            /**
             * The Array init lambda runs for indices 0 upward in sequence, so each call to
             * Point.CREATOR consumes the next point's slice of the parcel.
             */
            override fun createFromParcel(parcel: Parcel): State {
                return State(
                    pivotMinValue = parcel.readLong(),
                    pivotMaxValue = parcel.readLong(),
                    plotMinValue = parcel.readLong(),
                    plotMaxValue = parcel.readLong(),
                    pivotLegendLabels = parcel.createStringArray()!!,
                    plotLegendLabels = parcel.createStringArray()!!,
                    points = Array(
                        size = parcel.readInt(),
                        init = { Point.CREATOR.createFromParcel(parcel) }
                    )
                )
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = StateCreator()
        }
    }

    /**
     * Default typeface, loaded lazily.
     */
    private val defaultTypeface: Typeface?
        get() {
            return defaultTypefaceLazy.value
        }
    /**
     * First resolved by createTextPaint during construction; a null font leaves each text paint on
     * its default typeface.
     */
    private val defaultTypefaceLazy: Lazy<Typeface?> = lazy {
        ResourcesCompat.getFont(
            context, FontResources.defaultFont
        )
    }

    /**
     * Chart gesture detector, created lazily.
     */
    private val gestureDetector: GestureDetector
        get() {
            return gestureDetectorLazy.value
        }
    /**
     * Built on the first touch that arrives while pointRects is non-empty; its listener only
     * reacts to the down event.
     */
    private val gestureDetectorLazy: Lazy<GestureDetector> = lazy {
        GestureDetector(
            context, ChartGestureListener()
        )
    }
    /**
     * True from the gesture listener's onDown until the next clearPopup, so clearPopup hands touch
     * interception back to the parent exactly once per gesture.
     */
    private var interceptingTouch: Boolean = false
    /**
     * Declared before the init block, so it already exists when readAttributes writes into it;
     * property initialisers and init blocks run in declaration order.
     */
    private var holder = CharViewHolder()

    /**
     * An equal state is ignored entirely, leaving any open popup in place. A different state
     * always hides the popup. When the view has no size yet (for example, width 0), only the field
     * is stored, and onSizeChanged lays it out later.
     */
    var state: State = emptyState
        set(value) {
            if (field != value) {
                field = value
                clearPopup()
                val viewWidth = if (width > 0) width.toFloat() else null
                val viewHeight = if (height > 0) height.toFloat() else null
                if (viewWidth != null && viewHeight != null) {
                    updateLayout(field, viewWidth, viewHeight)
                }
            }
        }

    /**
     * Must stay after the holder and the lazy properties, because readAttributes uses the holder
     * and, through createTextPaint, the lazy typeface.
     */
    init {
        readAttributes(context, attrs)
    }

    /**
     * Clears point popup.
     */
    private fun clearPopup() {
        // Only undoes a disallow request that the gesture listener made, so the parent is not sent
        // redundant calls.
        if (interceptingTouch) {
            parent?.requestDisallowInterceptTouchEvent(false)
            interceptingTouch = false
        }
        // The redraw is scheduled only when something was showing, so the repeated non-down events
        // that reach clearPopup do not each cause a redraw.
        if (holder.popupRect != null
            || holder.popupFirstPos != null
            || holder.popupFirstLayout != null
            || holder.popupSecondPos != null
            || holder.popupSecondLayout != null
            || holder.popupThirdPos != null
            || holder.popupThirdLayout != null
        ) {
            holder.popupRect = null
            holder.popupFirstPos = null
            holder.popupFirstLayout = null
            holder.popupSecondPos = null
            holder.popupSecondLayout = null
            holder.popupThirdPos = null
            holder.popupThirdLayout = null
            postInvalidate()
        }
    }

    /**
     * Creates paint by attrs.
     */
    private fun createPaint(fillColorInt: Int): Paint {
        // Anti-aliasing smooths the rounded bar corners, the popup corners and the stroked line.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = fillColorInt
        return paint
    }

    /**
     * Creates text paint by attrs.
     */
    private fun createTextPaint(textSizeInt: Int, textColorInt: Int): TextPaint {
        // A plain TextPaint starts without flags, so anti-aliasing is switched on explicitly
        // below.
        val paint = TextPaint()
        defaultTypeface?.let { paint.typeface = it }
        paint.textSize = textSizeInt.toFloat()
        paint.color = textColorInt
        paint.isAntiAlias = true
        return paint
    }

    /**
     * Reads chart view attributes.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Defaults are given in dp and converted to pixels. For example, density 2.75 gives
        // popupOffset round(44.0) = 44, stroke width round(2.75) = 3 and text size round(38.5) =
        // 39.
        val density: Float = context.resources.displayMetrics.density
        // defaults
        holder.popupOffset = (16f * density).roundToInt()
        val defaultStrokeWidth = (1f * density).roundToInt()
        val defaultTextSize = (14f * density).roundToInt()
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.ChartView,
            0,
            0
        )
        // Each dimension is read as a pixel size, keeping the holder's current value when the
        // attribute is absent.
        holder.plotPadding = array.getDimensionPixelSize(
            R.styleable.ChartView_plotPadding, holder.plotPadding
        )
        holder.barSpacing = array.getDimensionPixelSize(
            R.styleable.ChartView_barSpacing, holder.barSpacing
        )
        holder.pivotRadius = array.getDimensionPixelSize(
            R.styleable.ChartView_pivotRadius, holder.pivotRadius
        )
        val strokeWidth = array.getDimensionPixelSize(
            R.styleable.ChartView_strokeWidth, defaultStrokeWidth
        )
        val cornerRadius = array.getDimensionPixelSize(
            R.styleable.ChartView_cornerRadius, 0
        )
        holder.popupOffset = array.getDimensionPixelSize(
            R.styleable.ChartView_popupOffset, holder.popupOffset
        )
        holder.popupPadding = array.getDimensionPixelSize(
            R.styleable.ChartView_popupPadding, holder.popupPadding
        )
        holder.popupRadius = array.getDimensionPixelSize(
            R.styleable.ChartView_popupRadius, holder.popupRadius
        )
        // paints' colors
        val pivotColor = array.getColor(
            R.styleable.ChartView_pivotColor, android.graphics.Color.BLACK
        )
        val plotColor = array.getColor(
            R.styleable.ChartView_plotColor, android.graphics.Color.BLUE
        )
        val popupColor = array.getColor(
            R.styleable.ChartView_popupColor, android.graphics.Color.DKGRAY
        )
        // text sizes
        val pivotLegendTextSize =
            array.getDimensionPixelSize(R.styleable.ChartView_pivotLegendTextSize, defaultTextSize)
        val plotLegendTextSize =
            array.getDimensionPixelSize(R.styleable.ChartView_plotLegendTextSize, defaultTextSize)
        val popupTextSize =
            array.getDimensionPixelSize(R.styleable.ChartView_popupTextSize, defaultTextSize)
        val emptyTextSize =
            array.getDimensionPixelSize(R.styleable.ChartView_emptyTextSize, defaultTextSize)
        // text colors
        val pivotLegendTextColor =
            array.getColor(R.styleable.ChartView_pivotLegendTextColor, android.graphics.Color.BLACK)
        val plotLegendTextColor =
            array.getColor(R.styleable.ChartView_plotLegendTextColor, android.graphics.Color.BLUE)
        val popupTextColor =
            array.getColor(R.styleable.ChartView_popupTextColor, android.graphics.Color.WHITE)
        val emptyTextColor =
            array.getColor(R.styleable.ChartView_emptyTextColor, android.graphics.Color.BLACK)
        // texts
        holder.emptyText = array.getString(R.styleable.ChartView_emptyText).orEmpty()
        // Recycled only after every attribute, including emptyText, has been read; the array must
        // not be used after this call.
        array.recycle()
        // initialize paints
        holder.pivotPaint = createPaint(fillColorInt = pivotColor)
        holder.plotPaint = createPaint(fillColorInt = plotColor)
        // The plot paint strokes the line with strokeWidth; only a positive cornerRadius adds
        // rounded joins.
        holder.plotPaint.strokeWidth = strokeWidth.toFloat()
        holder.plotPaint.style = Paint.Style.STROKE
        // The default cornerRadius of 0 leaves the path effect unset, so line joins stay sharp.
        if (cornerRadius > 0) {
            holder.plotPaint.pathEffect = CornerPathEffect(cornerRadius.toFloat())
        }
        holder.popupPaint = createPaint(fillColorInt = popupColor)
        // text paints
        holder.pivotLegendTextPaint = createTextPaint(
            textSizeInt = pivotLegendTextSize, textColorInt = pivotLegendTextColor
        )
        holder.plotLegendTextPaint = createTextPaint(
            textSizeInt = plotLegendTextSize, textColorInt = plotLegendTextColor
        )
        holder.popupTextPaint = createTextPaint(
            textSizeInt = popupTextSize, textColorInt = popupTextColor
        )
        holder.emptyTextPaint = createTextPaint(
            textSizeInt = emptyTextSize, textColorInt = emptyTextColor
        )
    }

    /**
     * Shows point info as popup.
     */
    private fun showPopup(x: Float, y: Float, point: State.Point) {
        // Title text states are resolved against the context on every call, because the popup is
        // rebuilt on each down and move event.
        val plotValueTitle =
            point.plotTitleTextState.toCharSequence(context)
        val pivotValueTitle =
            point.pivotTitleTextState.toCharSequence(context)
        // calculating max text width
        val labelTextWidth = holder.popupTextPaint.measureText(point.label)
        val valuesTextWidth = max(
            holder.popupTextPaint.measureText(plotValueTitle, 0, plotValueTitle.length),
            holder.popupTextPaint.measureText(pivotValueTitle, 0, pivotValueTitle.length)
        )
        // The popup content width is the widest of the three lines, rounded. For example, label
        // 80.4 px and values up to 120.6 px give 121 px. All three layouts are centred within this
        // width.
        val availableWidth = max(labelTextWidth, valuesTextWidth).roundToInt()
        // creating texts layouts
        holder.popupFirstLayout = point.label.createSingleLineStaticLayout(
            holder.popupTextPaint,
            availableWidth,
            Layout.Alignment.ALIGN_CENTER
        )
        holder.popupSecondLayout = plotValueTitle.createSingleLineStaticLayout(
            holder.popupTextPaint,
            availableWidth,
            Layout.Alignment.ALIGN_CENTER
        )
        holder.popupThirdLayout = pivotValueTitle.createSingleLineStaticLayout(
            holder.popupTextPaint,
            availableWidth,
            Layout.Alignment.ALIGN_CENTER
        )
        // The padding is added on both sides; for example, 121 px content with 12 px padding gives
        // a 145 px wide popup.
        val popupWidth = (availableWidth + (holder.popupPadding * 2f))
        var popupHeight = holder.popupFirstLayout?.height.nonNull()
        popupHeight += holder.popupSecondLayout?.height.nonNull()
        popupHeight += holder.popupThirdLayout?.height.nonNull()
        popupHeight += holder.popupPadding * 2
        // The popup is centred on the touch and clamped into the view. For example, with view
        // width 400 and popup width 150: touch x 30 gives -45, clamped to 0; touch x 390 gives
        // 315, clamped to 250. The min is applied last, so it wins when the popup is wider than
        // the view.
        val popupLeft =
            min(max(x - (popupWidth / 2f), 0f), width - popupWidth)
        // The popup sits above the touch when it fits and flips below otherwise. For example, with
        // popupHeight 90 and offset 44: y 100 is less than 134, so top is 144; y 300 gives top
        // 166.
        val popupTop =
            if (y < popupHeight + holder.popupOffset) {
                y + holder.popupOffset
            } else {
                y - popupHeight - holder.popupOffset
            }
        holder.popupRect = RectF(
            popupLeft,
            popupTop,
            popupLeft + popupWidth,
            popupTop + popupHeight
        )
        // The three text lines stack downward inside the padded rect, each starting where the
        // previous layout's height ends.
        holder.popupFirstPos = PointF(
            popupLeft + holder.popupPadding.toFloat(),
            popupTop + holder.popupPadding.toFloat()
        )
        holder.popupSecondPos = PointF(
            popupLeft + holder.popupPadding.toFloat(),
            popupTop + holder.popupPadding.toFloat() + (holder.popupFirstLayout?.height.nonNull())
        )
        holder.popupThirdPos = PointF(
            popupLeft + holder.popupPadding.toFloat(),
            popupTop + holder.popupPadding.toFloat() + (holder.popupFirstLayout?.height.nonNull()) + (holder.popupSecondLayout?.height.nonNull())
        )
        // Called from onTouchEvent on the UI thread, so a direct invalidate is enough here.
        invalidate()
    }

    /**
     * Draw order is the z-order: legends, then bars, then the line, then the empty message, with
     * the popup last so it covers everything else.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // drawing pivot legend
        holder.pivotLegendLayouts?.forEach { (y, layout) ->
            drawTextStaticLayout(canvas, layout, left = 0f, top = y)
        }
        // drawing plot legend
        holder.plotLegendLayouts?.forEach { (y, layout) ->
            drawTextStaticLayout(canvas, layout, left = holder.plotLegendX, top = y)
        }
        // drawing bars
        holder.pivotRects?.forEach { rect ->
            canvas.drawRoundRect(
                rect, holder.pivotRadius.toFloat(), holder.pivotRadius.toFloat(), holder.pivotPaint
            )
        }
        // drawing plot line
        holder.plotPath?.let { path ->
            canvas.drawPath(path, holder.plotPaint)
        }
        // drawing empty message
        holder.emptyLayout?.let { staticLayout ->
            drawTextStaticLayout(canvas, staticLayout, left = 0f, top = holder.emptyTextY)
        }
        // drawing popup
        holder.popupRect?.let { rect ->
            canvas.drawRoundRect(
                rect, holder.popupRadius.toFloat(), holder.popupRadius.toFloat(), holder.popupPaint
            )
        }
        // Each popup line is drawn only when both its position and its layout are set; clearPopup
        // nulls them together.
        if (holder.popupFirstPos != null && holder.popupFirstLayout != null) {
            drawTextStaticLayout(
                canvas,
                holder.popupFirstLayout!!,
                holder.popupFirstPos!!.x,
                holder.popupFirstPos!!.y
            )
        }
        if (holder.popupSecondPos != null && holder.popupSecondLayout != null) {
            drawTextStaticLayout(
                canvas,
                holder.popupSecondLayout!!,
                holder.popupSecondPos!!.x,
                holder.popupSecondPos!!.y
            )
        }
        if (holder.popupThirdPos != null && holder.popupThirdLayout != null) {
            drawTextStaticLayout(
                canvas,
                holder.popupThirdLayout!!,
                holder.popupThirdPos!!.x,
                holder.popupThirdPos!!.y
            )
        }
    }

    /**
     * The bundle's chart state goes through the state setter, which hides any popup and lays out
     * only if the view already has a size. A non-Bundle state is treated as absent.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val bundle = state as? Bundle
        super.onRestoreInstanceState(
            bundle?.getParcelable<Parcelable>(SUPER_STATE_KEY)
        )
        if (bundle != null) {
            val restoredState = bundle.getParcelable<State>(STATE_KEY)
            if (restoredState != null) {
                this.state = restoredState
            }
        }
    }

    /**
     * The superclass state and the chart state are stored under separate keys, so
     * onRestoreInstanceState can hand each back to its owner.
     */
    override fun onSaveInstanceState(): Parcelable {
        return bundleOf(
            SUPER_STATE_KEY to super.onSaveInstanceState(),
            STATE_KEY to state
        )
    }

    /**
     * The popup is cleared because its rect and text positions were computed for the old size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Clearing popup.
        clearPopup()
        // updating chart when both sizes are positive
        val width = if (w > 0) w.toFloat() else null
        val height = if (h > 0) h.toFloat() else null
        if (width != null && height != null) {
            updateLayout(state, width, height)
        }
    }

    /**
     * The gesture detector is fed only when touch columns exist, so the parent is asked not to
     * intercept only over a laid-out chart. Returning true keeps the move and up events coming
     * even for an empty chart.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Gestures are processed only when there are point rects
        if (holder.pointRects?.isNotEmpty() == true) {
            gestureDetector.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Seeking for point under touch.
                val pointIndex = holder.pointRects?.indexOfFirst {
                    it.contains(event.x, event.y)
                } ?: -1
                if (pointIndex >= 0) {
                    // pointRects can lag behind state when the state was replaced before the view
                    // had a size, so the index is looked up with getOrNull.
                    state.points.getOrNull(pointIndex)?.let { point ->
                        showPopup(x = event.x, y = event.y, point = point)
                    }
                }
            }
            else -> {
                // Up, cancel and every other action hide the popup and release the parent's
                // interception.
                clearPopup()
            }
        }
        super.onTouchEvent(event)
        return true
    }

    /**
     * Draws text using static layout.
     */
    private inline fun drawTextStaticLayout(
        canvas: Canvas, staticLayout: StaticLayout, left: Float, top: Float
    ) {
        // The canvas is restored in finally, so a failing draw cannot leave the translation
        // applied to later drawing.
        val count = canvas.save()
        canvas.translate(
            left, top
        )
        try {
            staticLayout.draw(canvas)
        } finally {
            canvas.restoreToCount(count)
        }
    }

    /**
     * Updates internal size-related fields.
     */
    private fun updateLayout(state: State, width: Float, height: Float) {
        // Calculating max pivot label width
        val pivotLegendWidth = state.pivotLegendLabels.asSequence().map { label ->
            pivotLabelWidth(label)
        }.maxOrNull().nonNull()
        // Calculating max plot label width
        val plotLegendWidth = state.plotLegendLabels.asSequence().map { label ->
            plotLabelWidth(label)
        }.maxOrNull().nonNull()
        // Creating pivot legend layouts.
        val pivotTextPaintHeight = holder.pivotLegendTextPaint.textHeight()
        // Labels are spread so the first starts at the top and the last ends at the bottom. For
        // example, height 300, text height 20 and 3 labels give 60 of text, a gap of (300 - 60) /
        // 2 = 120, and tops at 0, 140 and 280. A single label has divisor 1 and sits at 0.
        var pivotLegend = pivotTextPaintHeight * state.pivotLegendLabels.size.coerceAtLeast(1)
        val verticalPivotGapSize =
            (height - pivotLegend) / ((state.pivotLegendLabels.size - 1).coerceAtLeast(1))
        pivotLegend = 0f
        // The array is reversed, so its last label is drawn at the top; labels are expected
        // bottom-up. The map is keyed by each label's top y, and onDraw iterates it in insertion
        // order.
        holder.pivotLegendLayouts =
            state.pivotLegendLabels.reversedArray().associate { label ->
                val y = pivotLegend
                pivotLegend += pivotTextPaintHeight + verticalPivotGapSize
                y to label.createSingleLineStaticLayout(
                    holder.pivotLegendTextPaint,
                    pivotLegendWidth.roundToInt()
                )
            }
        // Creating plot legend layouts.
        holder.plotLegendX = width - plotLegendWidth
        // Same spacing as the left legend, but the right legend's column starts at plotLegendX, so
        // its widest label ends at the view's right edge.
        val plotTextPaintHeight = holder.plotLegendTextPaint.textHeight()
        var plotLegend = plotTextPaintHeight * state.plotLegendLabels.size.coerceAtLeast(1)
        val verticalPlotGapSize =
            (height - plotLegend) / (state.plotLegendLabels.size - 1).coerceAtLeast(1)
        plotLegend = 0f
        holder.plotLegendLayouts =
            state.plotLegendLabels.reversedArray().associate { label ->
                val y = plotLegend
                plotLegend += plotTextPaintHeight + verticalPlotGapSize
                y to label.createSingleLineStaticLayout(
                    holder.plotLegendTextPaint,
                    plotLegendWidth.roundToInt()
                )
            }
        // Bars and the line occupy the horizontal band between the two legends, inset by
        // plotPadding on each side.
        val startX = pivotLegendWidth + holder.plotPadding
        val endX = holder.plotLegendX - holder.plotPadding
        // Calculating bar height
        val maxHeight = max(pivotTextPaintHeight, plotTextPaintHeight)
        val verticalCenterOffset = maxHeight / 2f
        val startY = verticalCenterOffset
        val endY = height - verticalCenterOffset
        // For example, a 300 px band with 5 points and spacing 10 gives (300 - 40) / 5 = 52 px
        // bars. With no points, the count is coerced to 1 to avoid dividing by zero, and no bars
        // are produced.
        val barWidth =
            ((endX - startX) - ((state.points.size.coerceAtLeast(1) - 1) * holder.barSpacing)) / state.points.size.coerceAtLeast(
                1
            )
        var offsetX = startX
        val pivotHeight = endY - startY
        val plotPath = Path()
        // One full-height touch column per point, index-aligned with state.points; the columns are
        // filled inside the mapping below.
        val pointRects = Array(size = state.points.size, init = { RectF() })
        // Each bar's touch column extends half the spacing on both sides, so neighbouring columns
        // meet in the middle of each gap.
        val sideSpacing = holder.barSpacing / 2
        // Ends up true only when exactly one point added a vertex to the path; a later lineTo
        // resets it.
        var firstSpacing = false
        holder.pivotRects = state.points.mapIndexed { index, point ->
            val centerX = offsetX + barWidth / 2f
            // The baseline is endY, and the bar rises by value / pivotMaxValue of the axis. For
            // example, with axis height 280, endY 290 and value 250 of 1000, the top is 290 - 70 =
            // 220.
            val centerY = startY + pivotHeight
            // processing pivot rect
            val rect = RectF(
                /* left = */ offsetX,
                /* top = */ centerY - ((point.pivotValue.toFloat() / state.pivotMaxValue) * pivotHeight),
                /* right = */ offsetX + barWidth,
                /* bottom = */ endY
            )
            // processing point rect
            pointRects[index].set(
                if (index == 0) 0f else rect.left - sideSpacing,
                0f,
                rect.right + sideSpacing,
                height
            )
            // The first column starts at x 0, so touches over the left legend select the first
            // point; the last column stops half a spacing past its bar.
            offsetX += holder.barSpacing + barWidth
            // processing plot line point
            val y = centerY - ((point.plotValue.toFloat() / state.plotMaxValue) * pivotHeight)
            // Only points above the baseline add a vertex. A plotValue of 0 maps to y == endY and
            // is skipped, so the line joins straight across such points.
            if (y < endY) {
                if (plotPath.isEmpty) {
                    plotPath.moveTo(/* x = */centerX, /* y = */y)
                    firstSpacing = true
                } else {
                    plotPath.lineTo(/* x = */centerX, /* y = */y)
                    firstSpacing = false
                }
            }
            return@mapIndexed rect
        }.toTypedArray()
        // a path with a single point gets a short horizontal segment
        if (firstSpacing) {
            // A lone vertex would draw nothing, so the path goes back one stroke width and forward
            // two. With stroke 3, this covers x - 3 to x + 3.
            plotPath.rLineTo(/* dx = */ -holder.plotPaint.strokeWidth, /* dy = */0f)
            plotPath.rLineTo(/* dx = */ holder.plotPaint.strokeWidth * 2f, /* dy = */0f)
        }
        // The path, bars and touch columns are replaced together, so onDraw and onTouchEvent
        // always see one layout pass.
        holder.plotPath = plotPath
        holder.pointRects = pointRects
        // empty message is shown only for the empty state
        if (state == emptyState) {
            // Any state equal to emptyState (all zeros, no labels, no points) shows the message.
            // It is centred horizontally across the full view width and vertically through
            // emptyTextY.
            holder.emptyLayout = holder.emptyText.createSingleLineStaticLayout(
                holder.emptyTextPaint,
                width.toInt(),
                Layout.Alignment.ALIGN_CENTER
            )
            holder.emptyTextY = ((height - holder.emptyLayout!!.height) / 2).toFloat()
        } else {
            // The message is dropped as soon as a non-empty state is laid out.
            holder.emptyTextY = 0f
            holder.emptyLayout = null
        }
        // The new layout is visible only after this redraw request; onDraw paints from the fields
        // set above.
        invalidate()
    }

    /**
     * Calculates plot label width.
     */
    private fun plotLabelWidth(text: String): Float {
        // Uses the right legend's paint, so the right column's width follows its own text size and
        // typeface.
        return holder.plotLegendTextPaint.measureText(text)
    }

    /**
     * Calculates pivot label width.
     */
    private fun pivotLabelWidth(text: String): Float {
        return holder.pivotLegendTextPaint.measureText(text)
    }

    companion object {

        /**
         * Bundle keys used by onSaveInstanceState and onRestoreInstanceState.
         */
        private const val SUPER_STATE_KEY = "super_state"
        private const val STATE_KEY = "state"

        /**
         * One shared instance serves as the initial state, so the first layout shows the empty
         * message, and updateLayout compares against it.
         */
        val emptyState: State
            get() {
                return emptyStateLazy.value
            }

        private val emptyStateLazy: Lazy<State> = lazy {
            State(
                pivotMinValue = 0L,
                pivotMaxValue = 0L,
                plotMinValue = 0L,
                plotMaxValue = 0L,
                pivotLegendLabels = emptyArray(),
                plotLegendLabels = emptyArray(),
                points = emptyArray()
            )
        }
    }

    /**
     * Handles only the down event; returning true there lets the detector track the rest of the
     * gesture.
     */
    private inner class ChartGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // Asking the parent not to intercept touch events
            parent?.requestDisallowInterceptTouchEvent(true)
            // Recorded so that clearPopup, on up or cancel, gives interception back to the parent.
            interceptingTouch = true
            return true
        }
    }

    /**
     * A mutable cache shared by every method of the view. The paints are lateinit and are set in
     * readAttributes during construction, so they exist before any layout or draw. The initial 0
     * dimensions act as fallbacks for absent attributes.
     */
    private class CharViewHolder() {

        // VIEW SIZE AND SEGMENTS
        var plotPadding: Int = 0
        var barSpacing: Int = 0
        var pivotRadius: Int = 0

        // LEFT & RIGHT
        var pivotLegendLayouts: Map<Float, StaticLayout>? = null
        /**
         * Keyed by each right-legend label's top y, built bottom-up from the reversed labels just
         * like the left legend.
         */
        var plotLegendLayouts: Map<Float, StaticLayout>? = null
        /**
         * Left x of the right legend column: the view width minus the widest plot label.
         */
        var plotLegendX: Float = 0f

        // PAINTS
        lateinit var pivotPaint: Paint
        lateinit var plotPaint: Paint
        lateinit var popupPaint: Paint
        lateinit var pivotLegendTextPaint: TextPaint
        lateinit var plotLegendTextPaint: TextPaint
        lateinit var popupTextPaint: TextPaint
        lateinit var emptyTextPaint: TextPaint
        // CENTER STUFF
        var pivotRects: Array<RectF>? = null
        /**
         * Rebuilt on each layout pass; it stays empty when no point lies above the baseline.
         */
        var plotPath: Path? = null
        // EMPTY MESSAGE
        var emptyTextY: Float = 0f
        var emptyLayout: StaticLayout? = null
        var emptyText = ""

        // POPUP
        var popupOffset: Int = 0
        var popupPadding: Int = 0
        var popupRadius: Int = 0
        /**
         * Full-height touch columns matching state.points at the time of the last layout pass.
         */
        var pointRects: Array<RectF>? = null
        /**
         * Either every popup field is set by showPopup or all are nulled by clearPopup.
         */
        var popupRect: RectF? = null
        var popupFirstPos: PointF? = null
        var popupFirstLayout: StaticLayout? = null
        var popupSecondPos: PointF? = null
        var popupSecondLayout: StaticLayout? = null
        var popupThirdPos: PointF? = null
        var popupThirdLayout: StaticLayout? = null
    }
}
