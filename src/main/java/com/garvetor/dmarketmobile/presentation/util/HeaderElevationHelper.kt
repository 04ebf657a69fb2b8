/*
 * Moves a header's elevation between zero and the header elevation dimension, following
 * elevationPredicate, either with a 100 ms animation or by setting it directly. The owner calls
 * updateElevation whenever the predicate may have changed, and the lifecycle observer ends any
 * running animation on stop. The view is held weakly, so updates stop once it is collected.
 */
package com.garvetor.dmarketmobile.presentation.util

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference

class HeaderElevationHelper(
    lifecycle: Lifecycle,
    headerView: View,
    private val animate: Boolean = true,
    private val elevationPredicate: () -> Boolean
) : LifecycleObserver {
    private var elevationAnimator: Animator? = null
    private val maxElevation: Float by lazy(ElevationSupplier(headerView))
    private val headerViewRef: WeakReference<View> = WeakReference(headerView)

    init {
        lifecycle.addObserver(this)
    }

    fun updateElevation() {
        val headerView = headerViewRef.get() ?: return
        val isElevated = headerView.elevation > 0f
        // Nothing to do when the elevation already matches and no animation is running.
        if (!elevationPredicate() xor isElevated && elevationAnimator?.isStarted != true) {
            return
        }
        val from = headerView.elevation
        val to = if (elevationPredicate()) {
            maxElevation
        } else {
            0f
        }
        if (animate) {
            // The new animation starts from the current elevation, which may be partway through a
            // running animation, so a reversal continues smoothly.
            elevationAnimator?.cancel()
            elevationAnimator = ObjectAnimator.ofFloat(headerView, "elevation", from, to).apply {
                duration = 100L
            }
            elevationAnimator?.start()
        } else {
            headerView.elevation = to
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // end() jumps the header to the final elevation rather than leaving it partway.
        elevationAnimator?.end()
        elevationAnimator = null
    }
}
