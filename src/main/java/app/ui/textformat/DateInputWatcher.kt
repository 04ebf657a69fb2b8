package app.ui.textformat

import android.text.Editable
import android.text.TextWatcher

/**
 * Reports each edit to the listener, then inserts the date separator. Edits made here are not
 * reported again.
 */
class DateInputWatcher(private val afterTextChangedListener: (String) -> Unit) : TextWatcher {

    // Set while the editable is being changed here, so the change does not re-enter this watcher
    private var isFormatting = false
    private var lastText = ""

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable) {
        if (!isFormatting) {
            isFormatting = true
            // The listener gets the text before the separator is added, e.g. "12" rather than
            // "12/".
            afterTextChangedListener(editable.toString())
            formatExpiry(editable)
            isFormatting = false
        }
    }

    // Puts a "/" after the first two characters while typing
    private fun formatExpiry(editable: Editable) {
        when {
            lastText.length > editable.length -> {
                if (lastText.endsWith("/") && editable.isNotEmpty()) {
                    editable.delete(editable.length - 1, editable.length)
                }
            }
            // Inserts only while no "/" exists, so "1225" becomes "12/25" once. Text shorter than
            // two characters is left as is.
            editable.length >= 2 && !editable.contains("/") -> {
                editable.insert(2, "/")
            }
        }

        // Kept so the next call can tell a deletion from an insertion.
        lastText = editable.toString()
    }

    companion object
}
