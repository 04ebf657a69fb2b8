package util

import android.widget.TextView

/**
 * Calls [block] with this view when the keyboard's [imeAction] key is pressed; the press is then
 * consumed. Other editor actions are left to the default handling.
 */
fun TextView.setOnImeAction(imeAction: Int, block: (TextView) -> Unit) {
    setOnEditorActionListener { view, actionId, _ ->
        if (actionId == imeAction) {
            block(view)
            true
        } else {
            false
        }
    }
}
