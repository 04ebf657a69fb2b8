/*
 * Keeps a header view's elevation in line with a predicate. The elevation is HEADER_ELEVATION when
 * the predicate is true and 0 when it is false, and it is either animated over 100 ms or set
 * directly. The view is held weakly. A lifecycle observer finishes any running animation on stop.
 * updateElevation has to be called whenever the predicate's inputs change.
 */
package app.ui3

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.resources3.SpacingDimens
import java.lang.ref.WeakReference

class ElevationAnimator(
    lifecycle: Lifecycle,
    headerView: View,
    private val animate: Boolean = true,
    private val elevationPredicate: () -> Boolean
) : LifecycleObserver {
    private val viewRef = WeakReference(headerView)
    /**
     * Resolved once, from the view's resources, on first use.
     */
    private val targetElevation by lazy(LazyThreadSafetyMode.NONE) { headerView.context.resources.getDimensionPixelSize(SpacingDimens.HEADER_ELEVATION).toFloat() }
    private var currentAnimator: Animator? = null

    init {
        lifecycle.addObserver(this)
    }

    fun updateElevation() {
        val view = viewRef.get() ?: return
        // Returns early when the wanted state already matches the view and no animation is
        // running. Example: predicate true and elevation 4 gives true xor true = false, negated
        // true, so it returns.
        if (elevationPredicate().xor(view.elevation > 0f).not() && currentAnimator?.isStarted != true) {
            return
        }
        val currentElevation = view.elevation
        val newElevation = if (elevationPredicate()) targetElevation else 0f
        if (animate) {
            // Cancel leaves the view at its mid-way elevation, and the new animator starts from
            // that value.
            currentAnimator?.cancel()
            currentAnimator = ObjectAnimator.ofFloat(view, "elevation", currentElevation, newElevation).apply {
                duration = 100
                start()
            }
        } else {
            view.elevation = newElevation
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // end() jumps to the final elevation, so the view is not left half-way.
        currentAnimator?.end()
        currentAnimator = null
    }
}
