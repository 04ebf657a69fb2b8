/*
 * Gives a View its own LifecycleOwner that follows the view tree's owner while the view is
 * attached. Construction stores the owner in the view tag that findOrCreateLifecycleOwner reads.
 * It then either starts following at once or waits for attach through AttachListener. While it
 * follows, onStateChanged copies each host event's target state. DetachListener stops following
 * and moves the owner to DESTROYED; the owner is not revived afterwards, so
 * findOrCreateLifecycleOwner builds a new one.
 */
package app.util

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.resources3.ResourceIds

class ViewLifecycleOwner(view: View) : LifecycleOwner, LifecycleEventObserver {
  /**
   * This is a var so that a DESTROYED registry can be swapped for a fresh one, since a
   * LifecycleRegistry cannot leave DESTROYED. Observers on a replaced registry are not carried
   * over. It is declared before init, so it exists when init runs.
   */
  override var lifecycle: LifecycleRegistry = LifecycleRegistry(this)

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    // Exceptions from the registry, such as for a move it rejects, are dropped and the previous
    // state is kept.
    runCatching {
      lifecycle.currentState = event.targetState
    }
  }

  init {
    // The tag is stored first, so even an owner that is still waiting for attach is found and
    // reused by findOrCreateLifecycleOwner.
    view.setTag(ResourceIds.lifecycleOwnerTag, this)

    if (view.isAttachedToWindow) {
      if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
        lifecycle = LifecycleRegistry(this)
      }

      // Starts at CREATED; if the view tree has no owner, the state stays there.
      lifecycle.currentState = Lifecycle.State.CREATED

      // addObserver replays the host's events up to its current state into onStateChanged. The
      // check after it sets the state directly if it still differs; for example, a RESUMED host
      // gives RESUMED.
      view.findViewTreeLifecycleOwner()?.lifecycle?.also { hostLifecycle ->
        hostLifecycle.addObserver(this)
        if (lifecycle.currentState != hostLifecycle.currentState) {
          lifecycle.currentState = hostLifecycle.currentState
        }
      }

      if (view.isAttachedToWindow) {
        // DetachListener ends this owner on the next detach.
        view.addOnAttachStateChangeListener(
          DetachListener(
            attachedView = view,
            hostView = view,
            owner = this
          )
        )
      } else {
        // The view is no longer attached, so stop following the host and end at DESTROYED.
        view.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(this)
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
          lifecycle.currentState = Lifecycle.State.DESTROYED
        }
      }

    } else {
      // The view is not attached yet, so setup waits for the first attach.
      view.addOnAttachStateChangeListener(
        AttachListener(
          attachedView = view,
          owner = this,
          hostView = view
        )
      )
    }
  }

  /**
   * One-shot listener that runs, on the first attach, the same setup that init runs for an
   * attached view; hostView is the view whose tree owner is followed.
   */
  private class AttachListener(
    private val attachedView: View,
    private val owner: ViewLifecycleOwner,
    private val hostView: View
  ) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
      // Removed first, so a later re-attach does not repeat the setup.
      attachedView.removeOnAttachStateChangeListener(this)
      // A destroyed registry cannot change state again, so a fresh one is installed.
      if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        owner.lifecycle = LifecycleRegistry(owner)
      }
      owner.lifecycle.currentState = Lifecycle.State.CREATED

      hostView.findViewTreeLifecycleOwner()?.lifecycle?.also { hostLifecycle ->
        hostLifecycle.addObserver(owner)
        if (owner.lifecycle.currentState != hostLifecycle.currentState) {
          owner.lifecycle.currentState = hostLifecycle.currentState
        }
      }

      if (hostView.isAttachedToWindow) {
        hostView.addOnAttachStateChangeListener(
          DetachListener(hostView, hostView, owner)
        )
      } else {
        hostView.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(owner)
        if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
          owner.lifecycle.currentState = Lifecycle.State.DESTROYED
        }
      }
    }

    override fun onViewDetachedFromWindow(view: View) {
      // Do nothing
    }
  }

  /**
   * Ends the owner on the first detach and then removes itself.
   */
  private class DetachListener(
    private val attachedView: View,
    private val hostView: View,
    private val owner: ViewLifecycleOwner
  ) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
      // Will not be called. See AttachListener#onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(view: View) {
      attachedView.removeOnAttachStateChangeListener(this)

      // Stops following the host before ending, so no further host events reach onStateChanged.
      hostView.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(owner)

      // Guarded so that an owner already at DESTROYED is not set again.
      if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
        owner.lifecycle.currentState = Lifecycle.State.DESTROYED
      }
    }
  }
}
