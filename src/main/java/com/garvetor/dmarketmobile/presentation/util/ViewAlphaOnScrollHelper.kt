/*
 * Fades a view fully in or out, following alphaPredicate, by animating over 250 ms or by setting
 * alpha directly. The owner calls updateAlpha whenever the predicate may have changed. It skips
 * when visibility already matches, and lastTargetAlpha stops a repeated request from restarting a
 * fade that is already heading to the same target. The optional callbacks report the change and
 * the final alpha, and a lifecycle stop ends any running fade.
 */
package com.garvetor.dmarketmobile.presentation.util

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.animation.addListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference

class ViewAlphaOnScrollHelper(
    lifecycle: Lifecycle,
    targetView: View,
    private val animate: Boolean = true,
    private val alphaPredicate: () -> Boolean
) : LifecycleObserver {
    var alphaChangeCallback: ((from: Float, to: Float) -> Unit)? = null
        private set
    var alphaEndCallback: ((alpha: Float) -> Unit)? = null
        private set
    private var alphaAnimator: Animator? = null
    private val targetViewRef: WeakReference<View> = WeakReference(targetView)
    private var lastTargetAlpha = -1f

    init {
        lifecycle.addObserver(this)
    }

    fun updateAlpha() {
        val targetView = targetViewRef.get() ?: return
        val needToBeVisible = alphaPredicate()
        val currentlyVisible = targetView.alpha > 0f
        // Nothing to do when the visibility already matches and no animation is running.
        if (!needToBeVisible xor currentlyVisible && alphaAnimator?.isStarted != true) {
            return
        }
        val from = targetView.alpha
        val to = if (alphaPredicate()) {
            1f
        } else {
            0f
        }
        // Example: a fade toward 1 is running and the predicate is still true; the started
        // animator gets past the first check, but lastTargetAlpha equals 1, so the fade continues
        // untouched.
        if (lastTargetAlpha != -1f && lastTargetAlpha == to) {
            return
        }
        lastTargetAlpha = to
        if (animate) {
            // cancel() also fires the old animator's end listener, so alphaEndCallback first
            // receives the old target.
            alphaAnimator?.cancel()
            alphaAnimator = ObjectAnimator.ofFloat(targetView, "alpha", from, to).apply {
                duration = 250L

                addListener(onStart = {
                    alphaChangeCallback?.invoke(
                        from,
                        to
                    )
                })

                addListener(onEnd = { alphaEndCallback?.invoke(to) })
            }
            alphaAnimator?.start()
        } else {
            targetView.alpha = to
            alphaEndCallback?.invoke(to)
            alphaChangeCallback?.invoke(from, to)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        alphaAnimator?.end()
        alphaAnimator = null
    }
}
