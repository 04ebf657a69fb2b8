package extensions

import android.view.View
import ui.animateVisibility

/**
 * Shows or hides the view; the change is animated only when the screen is resumed.
 */
fun View.setVisible(isResumed: Boolean, isVisible: Boolean) = animateVisibility(isResumed, this, isVisible)
