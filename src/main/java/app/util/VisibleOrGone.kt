package app.util

import android.view.View
import androidx.core.view.isVisible

/** Shows the view when [isVisible] holds; otherwise hides it without keeping its space (GONE). */
fun View.visibleOrGone(isVisible: Boolean) {
    this.isVisible = isVisible
}
