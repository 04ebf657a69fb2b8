package ui

import android.view.View

/** Fades this view out and then makes it GONE, with its alpha back at 1 for the next show. */
fun View.fadeOutView() {
    animateVisibility(isResumed = true, view = this, isVisible = false)
}
