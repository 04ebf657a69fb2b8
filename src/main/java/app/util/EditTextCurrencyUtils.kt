/*
 * Pushes text from state into an EditText without needless resets. The text is replaced when its
 * parsed currency value differs, or, while the field is unfocused, when the strings differ. The
 * cursor keeps its distance from the end.
 */
package app.util

import android.widget.EditText
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

fun EditText.syncCurrencyText(
    expectedText: String?,
    currencyType: CurrencyType,
) {
    val currentText = text.toString()
    val expectedMinorUnits = currencyType.parseToMinorUnits(expectedText.orEmpty())
    val currentMinorUnits = currencyType.parseToMinorUnits(currentText)
    // While the field is focused, text that parses to the same minor units is left as the user
    // typed it.
    val shouldSync = expectedMinorUnits != currentMinorUnits ||
        (!isFocused && expectedText != currentText)
    if (shouldSync) {
        setTextKeepCursor(expectedText)
    }
}

fun EditText.setTextIfChanged(text: String?): Boolean {
    if (this.text.toString() != text) {
        setText(text)
        return true
    }
    return false
}

/**
 * Replaces the text and keeps the cursor at the same distance from the end of the text.
 */
fun EditText.setTextKeepCursor(text: String?): Boolean {
    val oldLength = this.text?.length ?: 0
    val newLength = text?.length ?: 0
    val offsetFromEnd = when {
        // Example: old text "1234" with the cursor at 2 and new text "12345" gives 5 - |2 - 4| =
        // 3, two characters from the end. The result is clamped to 0..newLength, and any
        // setSelection failure is swallowed.
        oldLength > 0 -> newLength - abs(selectionEnd - oldLength)
        else -> newLength
    }

    val textChanged = setTextIfChanged(text)
    if (textChanged) {
        runCatching {
            setSelection(min(max(0, offsetFromEnd), newLength))
        }
    }
    return textChanged
}
