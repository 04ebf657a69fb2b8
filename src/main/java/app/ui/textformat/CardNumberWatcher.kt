/*
 * Keeps a card number field spaced while typing: each edit reports the space-free text to the
 * listener, then inserts spaces at the current card type's positions, or drops a trailing space
 * after a deletion. Setting paymentCardType reformats the text when the space positions change.
 */
package app.ui.textformat

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.garvetor.dmarketmobile.model.PaymentCardType
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CardNumberWatcher(
    private val observableEditText: EditText,
    private val afterTextChangedListener: (String) -> Unit
) : TextWatcher {

    private val spaceRegex = " ".toRegex()
    // Set while the editable is being changed here, so the change does not re-enter this watcher
    private var isFormatting = false
    /**
     * Text after the last pass; an editable shorter than this is treated as a deletion.
     */
    private var lastText = ""
    var paymentCardType: PaymentCardType by CardTypeObserver(PaymentCardType.UNKNOWN)

    // Reformats the current text when the new card type places its spaces differently
    inner class CardTypeObserver(initialValue: PaymentCardType) :
        ObservableProperty<PaymentCardType>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: PaymentCardType,
            newValue: PaymentCardType
        ) {
            if (oldValue != newValue && !oldValue.spaceIndices.contentEquals(newValue.spaceIndices)) {
                observableEditText.editableText.also {
                    formatCardNumber(it)
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable) {
        if (!isFormatting) {
            isFormatting = true
            // The listener sees the text with all spaces stripped, taken before this pass inserts
            // any.
            afterTextChangedListener(editable.replace(spaceRegex, ""))
            formatCardNumber(editable)
            lastText = editable.toString()
            isFormatting = false
        }
    }

    private fun formatCardNumber(editable: Editable) {
        if (lastText.length <= editable.length) {
            // Walks the indices in array order and returns at the first one at or past the end:
            // with indices 4 and 9, "12345" becomes "1234 5", then index 9 stops it.
            paymentCardType.spaceIndices.forEach { spaceIndex ->
                if (editable.length <= spaceIndex) {
                    return
                } else if (editable[spaceIndex] != ' ') {
                    editable.insert(spaceIndex, " ")
                }
            }
        } else {
            // So backspacing "1234 5" to "1234 " also removes the space.
            if (editable.endsWith(' ')) {
                editable.delete(editable.length - 1, editable.length)
            }
        }
    }

    companion object
}
