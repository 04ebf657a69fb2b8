/*
 * Reports whether the view can scroll up or down.
 */
package app.util

import android.widget.ScrollView

fun ScrollView.isScrollableVertically() = canScrollVertically(1) || canScrollVertically(-1)
