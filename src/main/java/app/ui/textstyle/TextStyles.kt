/*
 * Builds TextState values from resource ids and plain values, combines them with merge, and shows
 * the result in a TextSwitcher with animation.
 */
package app.ui.textstyle

import android.widget.TextSwitcher
import app.filter.label.TextState
import app.util.setTextAnimated

fun TextState.setAnimatedText(textSwitcher: TextSwitcher) {
    val context = textSwitcher.context
    textSwitcher.setTextAnimated(toCharSequence(context))
}

/** Combines two optional texts; a missing side yields the other one, both missing yield an empty text. */
infix fun TextState?.merge(next: TextState?): TextState? =
    if (this == null) next ?: TextState.getEmpty() else if (next == null) this else TextState.ConcatText(this, next)

/**
 * Folds left, so reduceAll(a, b, c) gives ConcatText(ConcatText(a, b), c); a single value comes
 * back unchanged, and an empty call throws from reduce.
 */
fun reduceAll(vararg values: TextState): TextState = values.reduce<TextState?, TextState> { accumulator, value ->
    accumulator merge value
} ?: TextState.getEmpty()

fun from(id: Int): TextState.DrawableResTemplate = TextState.DrawableResTemplate(id)

fun Int.composeWith(vararg arguments: TextState): TextState.StringResTemplate {
    return TextState.StringResTemplate(this, arrayOf(*arguments))
}

/**
 * Receivers that are not Int fail the cast with ClassCastException.
 */
fun Any.fromId(): TextState.StringRes = TextState.StringRes(this as Int)

fun Any.fromText(): TextState.CharSequenceText = TextState.CharSequenceText(toString())
