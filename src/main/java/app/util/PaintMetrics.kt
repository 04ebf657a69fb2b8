package app.util

import android.graphics.Paint

/** Text measures of a paint. */
object PaintMetrics {

    /** The distance between two baselines of text drawn with the paint. */
    fun getLineHeight(paint: Paint): Float = paint.fontSpacing
}
