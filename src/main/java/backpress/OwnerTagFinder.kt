package backpress

import android.view.View

internal object OwnerTagFinder {
    /**
     * A tag of any other type counts as no owner.
     */
    fun findOwnerTag(view: View): OnBackPressedDispatcherOwner? = view.getTag(OwnerTagIds.backPressedDispatcherOwner).run {
        if (this is OnBackPressedDispatcherOwner) this
        else null
    }
}
