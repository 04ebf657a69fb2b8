/*
 * Case helpers for text that may carry styling spans. Each converts the plain string and wraps the
 * result in a new SpannableString. When copySpans is set, every span of the input is applied again
 * at its original start, end and flags. Input that is not Spanned is wrapped in a SpannedString,
 * which has no spans to copy.
 */
package app.util

import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import java.util.Locale
import kotlin.text.uppercase

fun CharSequence.capitalize(
  locale: Locale = Locale.getDefault(),
  copySpans: Boolean = true
): CharSequence {
  val spanned = when (this) {
    is Spanned -> this
    else -> SpannedString.valueOf(this)
  }

  // Only the first character changes: a lowercase one is titlecased in the given locale and
  // anything else is kept, so "hello" gives "Hello" and "1st" stays as it is; empty input stays
  // empty.
  val result = toString()
    .replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }

  return SpannableString(result).also { charSequence ->
    if (copySpans) {
      // Span offsets refer to the input string and are reused unchanged on the converted one.
      spanned.getSpans(0, spanned.length, Any::class.java)
        .forEach { span ->
          val spanStart = spanned.getSpanStart(span)
          val spanEnd = spanned.getSpanEnd(span)
          val spanFlags = spanned.getSpanFlags(span)
          charSequence.setSpan(span, spanStart, spanEnd, spanFlags)
        }
    }
  }
}

fun CharSequence.decapitalize(
  locale: Locale = Locale.getDefault(),
  copySpans: Boolean = true
): CharSequence {
  val spanned = when (this) {
    is Spanned -> this
    else -> SpannedString.valueOf(this)
  }

  // Mirror of capitalize: only an uppercase first character is lowered, so "Hello" gives "hello"
  // and "hello" is unchanged.
  val result = toString()
    .replaceFirstChar { if (it.isUpperCase()) it.lowercase(locale) else it.toString() }

  return SpannableString(result).also { charSequence ->
    if (copySpans) {
      spanned.getSpans(0, spanned.length, Any::class.java)
        .forEach { span ->
          val spanStart = spanned.getSpanStart(span)
          val spanEnd = spanned.getSpanEnd(span)
          val spanFlags = spanned.getSpanFlags(span)
          charSequence.setSpan(span, spanStart, spanEnd, spanFlags)
        }
    }
  }
}

fun CharSequence.uppercase(
  locale: Locale = Locale.getDefault(),
  copySpans: Boolean = true
): CharSequence {
  val spanned = when (this) {
    is Spanned -> this
    else -> SpannedString.valueOf(this)
  }

  // The explicit import of kotlin.text.uppercase makes this String call resolve to the standard
  // function rather than to this extension, which a String receiver would also match.
  val result = toString().uppercase(locale)

  return SpannableString(result).also { charSequence ->
    if (copySpans) {
      spanned.getSpans(0, spanned.length, Any::class.java)
        .forEach { span ->
          val spanStart = spanned.getSpanStart(span)
          val spanEnd = spanned.getSpanEnd(span)
          val spanFlags = spanned.getSpanFlags(span)
          charSequence.setSpan(span, spanStart, spanEnd, spanFlags)
        }
    }
  }
}

/**
 * Display form of a slug-like value: the first letter capitalized.
 */
fun String.formatForDisplay(): String = capitalize().toString()
