package util

import android.widget.TextSwitcher
import app.filter.label.TextState
import app.util.setTextAnimated

/** Switches to the text of the state with the switcher's animations. */
fun TextSwitcher.setAnimatedTextState(textState: TextState) {
    setTextAnimated(textState.toCharSequence(context))
}
