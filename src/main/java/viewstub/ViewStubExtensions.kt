package viewstub

import android.view.View
import android.view.ViewStub
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * Inflates [layoutResId] in place of the stub, once: a stub inflated before (no longer in a
 * parent) is left as it is and null is returned.
 */
fun ViewStub.inflateView(@LayoutRes layoutResId: Int): View? {
    if (parent == null) return null
    layoutResource = layoutResId
    return inflate()
}

/**
 * Inflates [layoutResId] in place of the stub with [inflatedId] as the id of its root and returns
 * that root; null when the stub was inflated before, whose content the caller then finds by id.
 */
fun ViewStub.findInflatedView(@LayoutRes layoutResId: Int, @IdRes inflatedId: Int): View? {
    if (parent == null) return null
    layoutResource = layoutResId
    this.inflatedId = inflatedId
    return inflate()
}
