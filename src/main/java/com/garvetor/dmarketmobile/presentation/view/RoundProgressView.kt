/*
 * Draws a circular progress ring: an optional full background circle, a gradient arc whose sweep
 * is the progress fraction, and an optional centred overlay drawable on top. Styling comes from
 * XML attributes read once in init. onSizeChanged must run before the first draw, because it
 * places the circle, the arc rectangle, the gradient shader and the overlay bounds from the view
 * size. Assigning progress requests a redraw through an observable delegate, so callers only set
 * the value.
 */
package com.garvetor.dmarketmobile.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PathEffect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.ArcShape
import android.util.AttributeSet
import android.view.View
import app.resources3.StyleableAttrs
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class RoundProgressView(context: Context, attrs: AttributeSet?)
    : View(context, attrs) {

    companion object {

        /**
         * Shared by every instance and used by both the background circle and the progress paint:
         * 25-pixel dashes separated by 5-pixel gaps.
         */
        private val dashPathEffect: PathEffect by lazy {
            DashPathEffect(floatArrayOf(25.0f, 5.0f), 0.0f)
        }
    }

    private var circleDrawable: Drawable? = null

    /**
     * Builds the background ring as a full 360-degree arc starting at 270 degrees, the top of the
     * circle. It reads the current strokeWidth, so it must run after strokeWidth has been read
     * from the attributes.
     */
    private fun createCircleDrawable(color: Int, dashed: Boolean) {
        val shapeDrawable = ShapeDrawable(ArcShape(270f, 360f))
        with(shapeDrawable.paint) {
            isDither = true
            style = Paint.Style.STROKE
            strokeWidth = this@RoundProgressView.strokeWidth.toFloat()
            this.color = color
            if (dashed) {
                pathEffect = dashPathEffect
            }
        }
        circleDrawable = shapeDrawable
    }

    private var overlayDrawable: Drawable? = null
    private var overlaySize: Int = 0
    private var strokeWidth: Int = 5
    private var arcRect: RectF = RectF()
    private var paint: Paint = Paint()
    private var progressStartColor: Int = Color.WHITE
    private var progressEndColor: Int = Color.WHITE

    /**
     * Fraction of the ring to fill, used as given: 0.5 sweeps 180 degrees clockwise from the top.
     */
    var progress: Float by ProgressObserver(0f, this)

    private class ProgressObserver(initialValue: Float, private val view: RoundProgressView)
        : ObservableProperty<Float>(initialValue) {

        override fun afterChange(property: KProperty<*>, oldValue: Float, newValue: Float) {

            // Only a changed value requests a redraw, and postInvalidate lets the setter be called
            // from any thread.
            if (oldValue != newValue) {
                view.postInvalidate()
            }
        }
    }

    init {
        // Read attributes
        val arr = context.obtainStyledAttributes(attrs, StyleableAttrs.RoundProgressView, 0, 0)
        strokeWidth = arr.getDimensionPixelSize(StyleableAttrs.RoundProgressView_strokeWidth, 5)
        val dashed = arr.getBoolean(StyleableAttrs.RoundProgressView_dashed, false)
        val circleColor = arr.getColor(StyleableAttrs.RoundProgressView_circleColor, Color.TRANSPARENT)
        // The background circle is created only when the stroke is positive and a non-transparent
        // color is set. Otherwise circleDrawable stays null and onDraw skips it.
        if (strokeWidth > 0 && circleColor != Color.TRANSPARENT) {
            createCircleDrawable(circleColor, dashed)
        }
        progressStartColor = arr.getColor(StyleableAttrs.RoundProgressView_progressStartColor, Color.WHITE)
        progressEndColor = arr.getColor(StyleableAttrs.RoundProgressView_progressEndColor, Color.WHITE)
        overlayDrawable = arr.getDrawable(StyleableAttrs.RoundProgressView_overlayDrawable)
        overlaySize = arr.getDimensionPixelSize(StyleableAttrs.RoundProgressView_overlaySize, 0)
        (arr.getFloat(StyleableAttrs.RoundProgressView_progress, 0f).takeIf { it > 0f })?.let {
            progress = it
        }
        arr.recycle()

        // Init paint
        paint.apply {
            isDither = true
            style = Paint.Style.STROKE
            strokeWidth = this@RoundProgressView.strokeWidth.toFloat()
            if (dashed) pathEffect = dashPathEffect
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Insets everything by half the stroke so the stroke, which is centred on the path, stays
        // inside the view. For example, w=100 with strokeWidth=10 gives edges at 5 and 95.
        val inset = strokeWidth / 2
        circleDrawable?.setBounds(inset, inset, w - inset, h - inset)
        arcRect.set(inset.toFloat(), inset.toFloat(), (w - inset).toFloat(), (h - inset).toFloat())
        // The gradient runs top to bottom over h minus strokeWidth pixels and is mirrored beyond
        // that length.
        setUpProgressShader(h - strokeWidth)
        // The overlay width is overlaySize when positive, otherwise the intrinsic width capped at
        // the view width, and the height keeps the aspect ratio. For example, a 40x20 drawable
        // with overlaySize 30 becomes 30x15, centred in a 100x100 view from (35,42) to (65,58).
        overlayDrawable?.let { drawable ->
            val dW = (overlaySize.takeIf { it > 0 } ?: min(drawable.intrinsicWidth, w))
                .let { width ->
                    width to (width.toFloat() / drawable.intrinsicWidth * drawable.intrinsicHeight).roundToInt()
                }
            val l = (w - dW.first) / 2
            val t = (h - dW.second) / 2
            drawable.setBounds(l, t, w - l, h - t)
        }
    }

    private fun setUpProgressShader(h: Int) {
        paint.shader = LinearGradient(0f, 0f, 0f, h.toFloat(), intArrayOf(progressStartColor, progressEndColor)
                , floatArrayOf(0f, 1f), Shader.TileMode.MIRROR)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The drawing order puts the progress arc over the background circle and the overlay over
        // both.
        circleDrawable?.draw(canvas)
        canvas.drawArc(arcRect, 270f, 360f * progress, false, paint)
        overlayDrawable?.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passes the width spec for both dimensions, so the height follows the width constraints.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
