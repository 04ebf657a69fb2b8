/*
 * Draws colored bands across the bounds, one per color. sections holds the cumulative boundaries
 * as fractions of the width, and progress limits how far the bands are filled. The rects are
 * recomputed on bounds changes and in setProgress, and draw fills each rect with its paint.
 */
package app.ui3

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

class DonutChartDrawable(private val sections: DoubleArray, sectionColors: IntArray) : Drawable() {
    private val sectionRects: Array<RectF> = Array(sectionColors.size) { RectF() }
    private val sectionPaints: Array<Paint> = Array(sectionColors.size) { i -> Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = sectionColors[i] } }
    private var progress: Double = 1.0

    private fun updateRects(width: Float, height: Float) {
        sectionRects.forEachIndexed { index, rect ->
            val startSection = if (index == 0) 0.0 else sections[index - 1]
            // The last band ends at 1.0 when there is one more color than boundary; e.g. sections
            // [0.3] with two colors and progress 0.5 gives band 0 from 0 to 0.3 of the width and
            // band 1 from 0.3 to 0.5. A band that starts at or after progress collapses to a
            // zero-width rect at 0.
            val endSection = if (index > sections.lastIndex) 1.0 else sections[index]
            rect.set(
                if (startSection >= progress) 0f else (startSection * width).toFloat(),
                0f,
                if (endSection > progress && startSection < progress) (progress * width).toFloat() else if (endSection <= progress) (endSection * width).toFloat() else 0f,
                height
            )
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        updateRects(bounds.width().toFloat(), bounds.height().toFloat())
    }

    fun setProgress(progress: Double) {
        this.progress = progress
        updateRects(bounds.width().toFloat(), bounds.height().toFloat())
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        sectionRects.forEachIndexed { index, rect -> canvas.drawRect(rect, sectionPaints[index]) }
    }

    override fun setAlpha(alpha: Int) {
        sectionPaints.forEach { it.alpha = alpha }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        sectionPaints.forEach { it.colorFilter = colorFilter }
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    companion object
}
