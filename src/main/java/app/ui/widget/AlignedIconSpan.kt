/*
 * Draws a drawable resource inline in text, with its bounds set to the given width and height or
 * to the drawable's intrinsic size. draw() reads those bounds to pick a vertical shift: a fixed
 * offset from the baseline, or, when the offset is left at -1, a shift chosen by the alignment
 * mode.
 */
package app.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.updateBounds

@Suppress("unused")
class AlignedIconSpan(
  private val context: Context,
  private val drawableId: Int,
  private val verticalOffset: Float = -1f,
  private val alignment: Int = DynamicDrawableSpan.ALIGN_CENTER,
  private val height: Int? = null,
  private val width: Int? = null,
) : DynamicDrawableSpan() {

  override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
    canvas.save()

    drawable.apply {
      var transYConst = (bottom - bounds.bottom).toFloat()

      // -1 means "no explicit offset". With y=40, bounds.bottom=24 and offset 4, the shift is
      // 40-24-4=12. For centering with top=0, bottom=40 and height 20, it is 20-10=10.
      if (verticalOffset == -1f) {
        if (alignment == ALIGN_BASELINE) {
          val cTop = paint.fontMetricsInt.descent.toFloat()
          transYConst -= cTop
        } else if (alignment == ALIGN_CENTER) {
          transYConst = top + (bottom - top) / 2f - bounds.height() / 2f
        }
      } else transYConst = (y - bounds.bottom).toFloat() - verticalOffset

      canvas.translate(x, transYConst)
      draw(canvas)
    }

    canvas.restore()
  }

  /**
   * The `drawable` property in draw() calls this, so each draw loads the resource again and resets
   * its bounds.
   */
  override fun getDrawable(): Drawable = AppCompatResources.getDrawable(context, drawableId)!!
    .apply { updateBounds(0, 0, width ?: intrinsicWidth, height ?: intrinsicHeight) }

  companion object
}
