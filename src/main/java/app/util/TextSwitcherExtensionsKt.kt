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
 * The text goes into the child after the shown one, as TextSwitcher.setText does, but that child is
 * found from the shown child: setText finds it from ViewAnimator's own index, which Robolectric's
 * ViewAnimator shadow leaves at 0, so a second switch wrote into the shown child and showed the empty one.
 */
fun TextSwitcher.setTextAnimated(value: CharSequence?) {
    if (text?.toString() != value?.toString()) {
        (getChildAt((displayedChild + 1) % childCount) as TextView).text = value
        showNext()
    }
}
