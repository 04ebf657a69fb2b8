package extensions

import android.graphics.Paint

/** The value, or 0 when there is none. */
fun Int?.nonNull(): Int = this ?: 0

/** The value, or 0 when there is none. */
fun Float?.nonNull(): Float = this ?: 0f

/** The height of one line of text drawn with this paint, from its ascent to its descent. */
fun Paint.textHeight(): Float = fontMetrics.let { it.descent - it.ascent }
