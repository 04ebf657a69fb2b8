package app.util

import android.graphics.drawable.Drawable
import android.widget.TextView
import app.filter.label.TextState

/**
 * Puts a [TextState] into a text view; a null state clears the text.
 */
object TextBinder {

    fun bindText(textView: TextView, textState: TextState?) {
        textView.text = textState?.toCharSequence(textView.context)
    }

    fun bind(textView: TextView, textState: TextState?) = bindText(textView, textState)

    fun setTextState(textView: TextView, textState: TextState?) = bindText(textView, textState)

    /** The quantity string [pluralsResId] for [count], with [count] as its argument. */
    fun bind(textView: TextView, pluralsResId: Int, count: Int) {
        textView.text = textView.resources.getQuantityString(pluralsResId, count, count)
    }

    /** Puts [start] before the text, at its own size; the other sides stay empty. */
    fun setDrawables(textView: TextView, start: Drawable?) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, null, null, null)
    }
}

fun TextView.bindText(textState: TextState?) = TextBinder.bindText(this, textState)
