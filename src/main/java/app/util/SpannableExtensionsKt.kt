/*
 * Suppresses the underline on every link span and mutates the receiver in place.
 */
package app.util

import android.text.Spannable
import android.text.TextPaint
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

fun Spannable.removeUnderlines(): Spannable {
    // A new span is created for each link, because setting the same span object again would move
    // it instead of adding another.
    fun noUnderline() = object : UnderlineSpan() {
        override fun updateDrawState(tp: TextPaint) {
            tp.isUnderlineText = false
        }
    }
    val urlSpans = getSpans(0, length, URLSpan::class.java)
    urlSpans.forEach { span ->
        setSpan(noUnderline(), getSpanStart(span), getSpanEnd(span), 0)
    }
    return this
}
