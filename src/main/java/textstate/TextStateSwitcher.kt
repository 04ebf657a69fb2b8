package textstate

import android.widget.TextSwitcher
import app.filter.label.TextState

/**
 * Puts the text of this state into the view the switcher shows. Called on every render, so it
 * switches no child: a switch inside the render's delayed transition left the shown child empty.
 */
fun TextState.applyTo(textSwitcher: TextSwitcher) {
    textSwitcher.setCurrentText(toCharSequence(textSwitcher.context))
}
