/*
 * Forwards the three TextWatcher callbacks to optional lambdas with their arguments unchanged. An
 * unset lambda makes its callback a no-op, so callers supply only the stages they need.
 */
package app.ui3

import android.text.Editable
import android.text.TextWatcher

class TextWatcherAdapter
internal constructor
(
    private val onAfterChanged: ((sequence: Editable?) -> Unit)?,
    private val onBeforeChanged: ((sequence: CharSequence?, start: Int, count: Int, after: Int) -> Unit)?,
    private val onTextChanged: ((sequence: CharSequence?, start: Int, before: Int, count: Int) -> Unit)?
): TextWatcher
{
    override fun afterTextChanged(sequence: Editable?)
    {
        onAfterChanged?.invoke(sequence)
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int)
    {
        onBeforeChanged?.invoke(sequence, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
    {
        onTextChanged?.invoke(s, start, before, count)
    }


    companion object FACTORY
    {
        // Builds a watcher that reacts only during the change, with no before or after handler.
        fun ofTextChanged
                (
                onTextChangedFunction: (sequence: CharSequence?, start: Int, before: Int, count: Int) -> Unit
            ) =
            TextWatcherAdapter(null, null, onTextChangedFunction)
    }
}
