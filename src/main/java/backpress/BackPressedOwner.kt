package backpress

import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.R

// Walks up the view hierarchy and returns the first owner stored as a view tag
fun View.findBackPressedOwner(): OnBackPressedDispatcherOwner? = generateSequence(
    seed = this,
    nextFunction = ParentViewFinder::findParent,
)
    .mapNotNull(OwnerTagFinder::findOwnerTag)
    .firstOrNull()

/**
 * findBackPressedOwner takes the nearest tagged ancestor, so an inner owner shadows outer ones.
 */
fun View.setBackPressedOwner(
    onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner,
) {
    setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
}
