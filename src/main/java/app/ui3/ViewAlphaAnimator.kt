/*
 * Fades a view fully in or out according to a predicate, animating over 250 ms or setting alpha
 * directly. alphaChangeListener is called when a change starts. alphaEndListener is called when a
 * change completes without being cancelled. The view is held weakly, and a lifecycle observer ends
 * any running fade on stop. lastAlpha remembers the last requested target, so repeated calls for
 * that target do nothing.
 */
package app.ui3

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference

class ViewAlphaAnimator(lifecycle: Lifecycle, targetView: View, private val animate: Boolean = true, private val alphaPredicate: () -> Boolean) : LifecycleObserver {
    var alphaEndListener: ((alpha: Float) -> Unit)? = null
    var alphaChangeListener: ((oldAlpha: Float, newAlpha: Float) -> Unit)? = null

    private val viewRef = WeakReference(targetView)
    private var currentAnimator: Animator? = null
    /**
     * -1 marks that no target has been requested yet, so the first call always proceeds.
     */
    private var lastAlpha: Float = -1f

    init {
        lifecycle.addObserver(this)
    }

    fun updateAlpha() {
        val view = viewRef.get() ?: return
        // Skips when visibility already matches the predicate and no fade is running. Example:
        // predicate false and alpha 0 gives false xor false = false, negated true, so it returns.
        if (alphaPredicate().xor(view.alpha > 0f).not() && currentAnimator?.isStarted != true) {
            return
        }
        val oldAlpha = view.alpha
        val newAlpha = if (alphaPredicate()) 1f else 0f
        // Even during a fade, a repeated request for the same target is dropped, so the running
        // animator is not restarted.
        if (lastAlpha != -1f && lastAlpha == newAlpha) {
            return
        }
        lastAlpha = newAlpha

        if (animate) {
            currentAnimator?.cancel()
            // Starts from the current alpha, so a reversal mid-fade continues smoothly from that
            // value.
            currentAnimator = ObjectAnimator.ofFloat(view, "alpha", oldAlpha, newAlpha).apply {
                duration = 250
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {}
                    override fun onAnimationEnd(animation: Animator?) {}
                    override fun onAnimationCancel(animation: Animator?) {}
                    override fun onAnimationStart(animation: Animator?) {
                        alphaChangeListener?.invoke(oldAlpha, newAlpha)
                    }
                })
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {}
                    // Per-animator flag. Android calls onAnimationEnd after onAnimationCancel, so
                    // without this flag a cancelled fade would report its target as reached.
                    private var cancelled = false
                    override fun onAnimationStart(animation: Animator?) {}
                    override fun onAnimationCancel(animation: Animator?) {
                        cancelled = true
                    }
                    override fun onAnimationEnd(animation: Animator?) {
                        if (!cancelled) alphaEndListener?.invoke(newAlpha)
                    }
                })
                start()
            }
        } else {
            view.alpha = newAlpha
            // Without animation, both listeners fire immediately, the end listener before the
            // change listener.
            alphaEndListener?.invoke(newAlpha)
            alphaChangeListener?.invoke(oldAlpha, newAlpha)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // end() jumps to the final alpha and fires onAnimationEnd without cancelling, so
        // alphaEndListener still receives the target.
        currentAnimator?.end()
        currentAnimator = null
    }
}
