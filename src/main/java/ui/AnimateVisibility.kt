package ui

import android.view.View

/**
 * Shows or hides [view]. The change fades only while the screen is resumed and [animate] is set;
 * otherwise the visibility is set at once. A hidden view is GONE.
 */
fun animateVisibility(isResumed: Boolean, view: View, isVisible: Boolean, animate: Boolean = true) {
    val isShown = view.visibility == View.VISIBLE
    if (isShown == isVisible && view.alpha == 1f) return
    view.animate().cancel()
    if (isResumed && animate) {
        if (isVisible) {
            if (!isShown) view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).start()
        } else {
            view.animate().alpha(0f).withEndAction {
                view.visibility = View.GONE
                view.alpha = 1f
            }.start()
        }
    } else {
        view.alpha = 1f
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
