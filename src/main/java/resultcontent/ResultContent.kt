/*
 * Draws a buy result line into a TextView in one of two ways: Text clears the view's background,
 * while WithBackground fills it with a colour resolved through the view's context. Both then hand
 * the view to the wrapped TextState to set the text.
 */
package resultcontent

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.filter.label.TextState
import kotlinx.parcelize.Parcelize

/**
 * The buy result line: its text alone, or its text on a coloured background.
 */
sealed class ResultContent : app.ui.textstyle.TextState() {

    @Parcelize
    data class Text(val text: TextState) : ResultContent() {
        override fun applyTo(textView: TextView) {
            // Clearing the background matters when the view is reused after a WithBackground
            // render, since the old colour would otherwise stay.
            textView.background = null
            text.applyTo(textView)
        }
    }

    @Parcelize
    data class WithBackground(val backgroundColorRes: Int, val text: TextState) : ResultContent() {
        override fun applyTo(textView: TextView) {
            textView.setBackgroundColor(ContextCompat.getColor(textView.context, backgroundColorRes))
            text.applyTo(textView)
        }
    }
}
