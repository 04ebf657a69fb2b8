/*
 * Returns the back-press dispatcher owner tagged on a view, or null when the tag is missing or
 * holds another type.
 */
package backpress

import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.R

internal object OwnerTagFinder {
    fun findOwnerTag(view: View): OnBackPressedDispatcherOwner? = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner).run {
        if (this is OnBackPressedDispatcherOwner) this
        else null
    }
}
