/*
 * Draws a text label over a filled circle or rectangle. onBoundsChange sizes the text from the
 * bounds and builds the centred layout with its vertical offset. draw paints the background and
 * then the layout, and draws nothing until bounds have first been set. Alpha and colour filter
 * reach only the text paint, not the background.
 */
package app.ui3

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import kotlin.math.min

@Suppress("DEPRECATION")
class TextDrawable
internal constructor(
    private val text: String,
    textColor: Int,
    typeface: Typeface?,
    backgroundColor: Int,
    private val circular: Boolean,
    private val padding: Int
): Drawable()
{
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        when
        {
            typeface != null -> this.typeface = typeface
        }
    }

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = backgroundColor
        style = Paint.Style.FILL
    }

    private var offsetX: Float = 0f
    private var offsetY: Float = 0f
    private var layout: StaticLayout? = null

    override fun draw(canvas: Canvas)
    {
        layout?.let {
            when
            {
                // Sizes come from the bounds, not the canvas. The circle uses the smaller side and
                // is centred.
                circular -> canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), min(bounds.width(), bounds.height()) / 2f, backgroundPaint)
                else -> canvas.drawRect(bounds, backgroundPaint)
            }
            // The translate is undone in finally, so the canvas state is restored even if drawing
            // the layout throws.
            val checkpoint = canvas.save()
            canvas.translate(bounds.left + offsetX, bounds.top + offsetY)
            try { it.draw(canvas) } finally { canvas.restoreToCount(checkpoint) }
        }
    }

    override fun setAlpha(alpha: Int)
    {
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?)
    {
        textPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int
    {
        return PixelFormat.TRANSLUCENT
    }

    override fun onBoundsChange(bounds: Rect)
    {
        // The text size is 45% of the height left after padding top and bottom: height 100 with
        // padding 10 gives 36. Padding affects only this size.
        textPaint.textSize = (bounds.height() - padding * 2) * 0.45f
        // Horizontal centring comes from the alignment across the full width, so offsetX stays 0,
        // while offsetY splits the leftover height equally above and below.
        layout = text.staticLayout(textPaint, bounds.width(), Layout.Alignment.ALIGN_CENTER)
            .also { offsetY = (bounds.height() - it.height).toFloat() / 2 }
    }

    companion object
}
