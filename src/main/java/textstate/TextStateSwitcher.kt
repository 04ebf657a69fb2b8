package textstate

import android.widget.TextSwitcher
import app.filter.label.TextState

/**
 * Puts the text of this state into the view the switcher shows. Called on every render, so it
 * switches no child: TextSwitcher.setText under Robolectric's ViewAnimator shadow left the shown child empty (see setTextAnimated).
 */
fun TextState.applyTo(textSwitcher: TextSwitcher) {
    textSwitcher.setCurrentText(toCharSequence(textSwitcher.context))
}
