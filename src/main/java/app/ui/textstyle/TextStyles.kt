package app.ui.textstyle

import android.widget.TextSwitcher
import app.ui.textstate.TextState
import app.util.setText

fun TextState.setAnimatedText(textSwitcher: TextSwitcher) {
    val context = textSwitcher.context
    setText(textSwitcher, toCharSequence(context))
}

/** Combines two optional texts; a missing side yields the other one, both missing yield an empty text. */
infix fun TextState?.merge(next: TextState?): TextState? =
    if (this == null) next ?: TextState.empty() else if (next == null) this else TextState.Composite(this, next)

/**
 * Needs at least one value, because reduce throws on an empty array. For a, b, c the result is
 * Composite(Composite(a, b), c).
 */
fun reduceAll(vararg values: TextState): TextState = values.reduce<TextState?, TextState> { accumulator, value ->
    accumulator merge value
} ?: TextState.empty()

fun from(id: Int): TextState.DrawableResTemplate = TextState.DrawableResTemplate(id)

fun Int.composeWith(vararg arguments: TextState): TextState.StringResTemplate {
    return TextState.StringResTemplate(this, *arguments)
}

/**
 * Throws ClassCastException unless the receiver is an Int.
 */
fun Any.fromId(): TextState.StringRes = TextState.StringRes(this as Int)

/**
 * Any receiver works, since its toString() is used.
 */
fun Any.fromText(): TextState.CharSequenceText = TextState.CharSequenceText(toString())
