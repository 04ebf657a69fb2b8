/*
 * Returns a view's parent, or null when that parent isn't a View.
 */
package backpress

import android.view.View

internal object ParentViewFinder {
    fun findParent(view: View): View? = view.parent.run {
        if (this is View) this
        else null
    }
}
