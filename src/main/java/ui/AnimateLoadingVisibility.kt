package ui

import android.view.View

/**
 * Shows or hides a screen's loading overlay; it fades while the screen is resumed and is set at
 * once otherwise.
 */
fun animateLoadingVisibility(isResumed: Boolean, loadingView: View, isShown: Boolean) {
    animateVisibility(isResumed, loadingView, isShown)
}
