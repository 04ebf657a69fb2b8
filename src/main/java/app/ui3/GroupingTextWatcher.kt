/*
 * Reformats an EditText's content into digit groups of three. beforeTextChanged records where the
 * pending edit ends. afterTextChanged rebuilds the text from the digits before that point and then
 * clears the mark. onTextChanged moves the cursor to the end and forwards the change to the
 * optional callback.
 */
package app.ui3

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlin.math.max
import kotlin.math.min

class GroupingTextWatcher
    internal constructor
    (
        private val editText: EditText,
        private val onChangedCallback: ((sequence: CharSequence?, start: Int, before: Int, count: Int) -> Unit)?
    ): TextWatcher
{
    // End offset of the latest edit, start plus inserted length; it is set before each change and
    // reset to 0 after it.
    private var selectionEnd = 0

    override fun afterTextChanged(s: Editable?)
    {
        s?.let {
            val text = s.toString()
            // Only text before the edit's end is kept, clamped to the text length, and at most
            // eight digits survive; typing "5" after "1234" gives offset 5 and digits "12345".
            val ind = text.substring(0, min(max(0, selectionEnd), text.length))
            val move = ind.filter(Char::isDigit)
            val len = move.substring(0, min(move.length, 8))
            // Digits are regrouped into blocks of three separated by spaces
            val cleaned = buildString {
                // Each pass appends an inclusive slice of up to three digits, plus a space unless
                // the slice ends at the last digit: "12345" becomes "123 45", eight digits become
                // "123 456 78", and no digits give "".
                var from = 0
                var to = min(len.length -1, 2) //inclusive range!
                while (from < len.length) {
                    append(len.slice(from..to))
                    if (to < len.length - 1) {
                        append(' ')
                    }
                    from = to + 1
                    to = min(len.length - 1, to + 3) //inclusive range!
                }
            }
            if (text != cleaned) {
                // Replacing fires the watcher again; that nested pass finds the text already
                // grouped, so it makes no further change.
                s.replace(0, text.length, cleaned)
            }
        }
        selectionEnd = 0
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int)
    {
        selectionEnd = start + after
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int)
    {
        // The cursor goes to the end on every change, before the callback runs.
        editText.setSelection(editText.text.length)
        onChangedCallback?.invoke(sequence, start, before, count)
    }

    companion object
}
