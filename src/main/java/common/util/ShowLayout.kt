package common.util

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible

/**
 * Shows [layout], one of this group's children, and hides the others.
 */
fun ViewGroup.showLayout(layout: View) {
    children.forEach { it.isVisible = it == layout }
}
