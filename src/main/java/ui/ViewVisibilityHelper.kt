package ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.annotation.StringRes

object ViewVisibilityHelper {

    /**
     * The text of [textResId] formatted with the strings of [spanResIds]; each inserted string
     * gets the span [spanFactory] makes for its index.
     */
    fun buildSpannedText(
        context: Context,
        @StringRes textResId: Int,
        spanResIds: IntArray,
        spanFactory: (Int) -> Any,
    ): CharSequence {
        val spanTexts = spanResIds.map { context.getString(it) }
        val text = context.getString(textResId, *spanTexts.toTypedArray())
        val builder = SpannableStringBuilder(text)
        var searchFrom = 0
        spanTexts.forEachIndexed { index, spanText ->
            val start = text.indexOf(spanText, searchFrom)
            if (start >= 0) {
                builder.setSpan(spanFactory(index), start, start + spanText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                searchFrom = start + spanText.length
            }
        }
        return builder
    }
}
