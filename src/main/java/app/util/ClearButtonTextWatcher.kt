package app.util

import android.text.Editable
import android.text.TextWatcher

/**
 * Runs the clear-icon toggle after every text change, so the icon shows only while there is text.
 */
class ClearButtonTextWatcher(private val clearIconToggle: () -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        clearIconToggle()
    }
}
