/*
 * Span that switches text to the given typeface for both drawing and measuring, keeping the
 * paint's current style such as bold or italic.
 */
package app.ui3

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {

    override fun updateDrawState(tp: TextPaint?) {
        applyTypeface(tp)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        applyTypeface(textPaint)
    }

    private fun applyTypeface(paint: TextPaint?) {
        paint?.apply {
            // A paint without a typeface counts as NORMAL. Typeface.create with a null family
            // gives the default family in that style.
            val oldStyle = paint.typeface?.style ?: Typeface.NORMAL
            this.typeface = Typeface.create(this@TypefaceSpan.typeface, oldStyle)
        }
    }
}
