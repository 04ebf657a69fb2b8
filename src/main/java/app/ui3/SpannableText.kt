package app.ui3

import android.text.SpannableString
import android.text.Spanned

/**
 * This string as a format whose arguments are [spans]: each argument is put in and covered by the
 * span that its factory makes from the argument's index. An argument past the last factory uses
 * the last one.
 */
fun String.buildSpannableText(spans: Array<String>, factories: Array<(Int) -> Any>): CharSequence {
    val text = SpannableString(String.format(this, *spans))
    var searchFrom = 0

    spans.forEachIndexed { index, span ->
        val start = text.indexOf(span, searchFrom)
        if (start >= 0 && factories.isNotEmpty()) {
            val end = start + span.length
            text.setSpan(factories[minOf(index, factories.lastIndex)](index), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            searchFrom = end
        }
    }

    return text
}
