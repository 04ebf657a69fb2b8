/*
 * Switches a ViewFlipper's displayed child and ignores out-of-range indexes and the child already
 * shown.
 */
package app.util

import android.view.View
import android.widget.ViewFlipper

fun ViewFlipper.setDisplayedChildSafely(index: Int) {
  if (index >= 0 && index < childCount && displayedChild != index) {
    displayedChild = index
  }
}

fun ViewFlipper.showChild(child: View) {
  // A view that is not a child gives index -1, so nothing changes.
  setDisplayedChildSafely(indexOfChild(child))
}
