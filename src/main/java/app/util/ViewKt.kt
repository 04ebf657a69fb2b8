/*
 * View helpers. They visit matching descendants recursively, set visibility for a subtree, find or
 * create a view-scoped LifecycleOwner kept in a view tag, and enlarge a view's touch area through
 * its parent.
 */
package app.util

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.logging.TelemetryBootstrap
import app.resources3.ResourceIds
import app.ui3.animateVisibility

/**
 * Walks all descendants depth-first in pre-order. The receiver itself is never tested, and
 * children are searched whether they match or not, so nested matches are all visited.
 */
fun View.forEachDescendantIf(filter: (View) -> Boolean, block: (View) -> Unit) {
  if (this is ViewGroup) {
    for (i in 0 until childCount) {
      val child = getChildAt(i)
      if (filter(child)) {
        TelemetryBootstrap.logd("applyForChildType: ${child::class.java}")
        block(child)
      }
      child.forEachDescendantIf(filter, block)
    }
  }
}

fun View.applyToSubtree(
  visible: Boolean,
  animate: Boolean,
  includeChildren: Boolean = true
) {
  animateVisibility(visible, this, animate, includeChildren)
}

fun View.findOrCreateLifecycleOwner(): LifecycleOwner {
  // Reuses the owner stored in the tag unless it is destroyed; a new owner stores itself under
  // that tag as it is built.
  return (getTag(ResourceIds.lifecycleOwnerTag) as? LifecycleOwner)
    ?.takeIf { it.lifecycle.currentState != Lifecycle.State.DESTROYED }
    ?: ViewLifecycleOwner(this)
}

/**
 * Grows the hit rect by pixels on every side; for example, 10 turns (0, 0, 48, 48) into (-10, -10,
 * 58, 58). getHitRect gives parent coordinates, as TouchDelegate needs. The parent holds one
 * delegate, so a later call for a sibling replaces this one.
 */
fun View.increaseTouchableAreaOfView(pixels: Int) {
  // Throws if the view has no parent or if its parent is not a View.
  val parent = this.parent as View
  // Posted, so the hit rect is read when the task runs, not at call time.
  parent.post {
    Rect().also { hitRect ->
      getHitRect(hitRect)
      hitRect.top -= pixels
      hitRect.bottom += pixels
      hitRect.left -= pixels
      hitRect.right += pixels
      parent.touchDelegate = TouchDelegate(hitRect, this)
    }
  }
}
