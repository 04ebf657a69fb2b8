/*
 * Reports whether the view can scroll up or down.
 */
package app.util

import androidx.core.widget.NestedScrollView

fun NestedScrollView.isScrollableVertically() = canScrollVertically(1) || canScrollVertically(-1)
