/*
 * Links a view's alpha to RecyclerView scrolling. A ViewAlphaAnimator is built from the lifecycle,
 * target view, orientation and predicate, then registered as a scroll listener.
 */
package app.util

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui3.ViewAlphaAnimator
import androidx.lifecycle.Lifecycle

fun RecyclerView.addViewAlphaOnScroll(
    lifecycle: Lifecycle,
    targetView: View,
    horizontal: Boolean,
    alphaPredicate: () -> Boolean
) {
    ViewAlphaAnimator(
        lifecycle,
        targetView,
        horizontal,
        alphaPredicate
    ).apply { addViewAlphaScrollListener(this) }
}

fun RecyclerView.addViewAlphaScrollListener(viewAlphaOnScrollHelper: ViewAlphaAnimator) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        // Runs on every scroll callback, whatever the direction or distance.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            viewAlphaOnScrollHelper.updateAlpha()
        }
    })
}

/**
 * Returning true intercepts every touch event, so the list's children never receive them.
 */
private val touchInterceptor = object : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) = true
}
