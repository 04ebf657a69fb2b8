package app.util

import android.widget.TextSwitcher
import android.widget.TextView

/**
 * The text of the view the switcher currently shows.
 */
val TextSwitcher.text: CharSequence?
    get() = (currentView as? TextView)?.text

/**
 * Switches to the new text with the switcher's animations; the same text again does not animate.
 */
fun TextSwitcher.setTextAnimated(value: CharSequence?) {
    if (text?.toString() != value?.toString()) {
        setText(value)
    }
}
