package textstate

import android.widget.TextSwitcher
import app.filter.label.TextState

/** Puts the text of this state into the switcher. */
fun TextState.applyTo(textSwitcher: TextSwitcher) {
    textSwitcher.setText(toCharSequence(textSwitcher.context))
}
