/*
 * Shows the given clear icon in the EditText's right compound drawable slot (index 2) while it has
 * text and removes it when the text is empty. Invoking the object as a no-argument function does
 * the same.
 */
package app.util

import android.graphics.drawable.Drawable
import android.widget.EditText

class ClearIconToggle(
    private val editText: EditText,
    private val clearIcon: Drawable
) : () -> Unit {

    fun updateClearIcon() = with(editText) {
        // The null checks skip the update when the icon state already matches. Slots 0, 1 and 3
        // are passed back unchanged, so only the right icon changes.
        if (text.isNotEmpty() && compoundDrawables[2] == null) {
            setCompoundDrawablesWithIntrinsicBounds(
                compoundDrawables[0],
                compoundDrawables[1],
                clearIcon,
                compoundDrawables[3]
            )
        } else if (text.isEmpty() && compoundDrawables[2] != null) {
            setCompoundDrawablesWithIntrinsicBounds(
                compoundDrawables[0],
                compoundDrawables[1],
                null,
                compoundDrawables[3]
            )
        }
    }

    override fun invoke() {
        updateClearIcon()
    }
}
