/*
 * Keeps per-view state in view tags: a DetachListenerRegistry under TagIds.detachListeners and an
 * attached Boolean under TagIds.attached. Listener calls all go through getOrCreateRegistry, so
 * adding, removing or notifying on a view with no registry first stores an empty one.
 */
package elnevio

import android.view.View
import android.view.ViewGroup
import androidx.core.view.g0_2
import androidx.core.view.h0_2

private val listenersTagKey = TagIds.detachListeners
private val attachedTagKey = TagIds.attached

fun View.addOnDetachListener(listener: CacheResultFailure) {
    getOrCreateRegistry().add(listener)
}

fun View.notifyDetachedTree() {
    for (view in h0_2.a(this)) {
        view.getOrCreateRegistry().notifyDetached()
    }
}

fun ViewGroup.notifyDetachedChildren() {
    for (view in g0_2.a(this)) {
        view.getOrCreateRegistry().notifyDetached()
    }
}

private fun View.getOrCreateRegistry(): DetachListenerRegistry {
    var registry = getTag(listenersTagKey) as DetachListenerRegistry?
    if (registry == null) {
        registry = DetachListenerRegistry()
        setTag(listenersTagKey, registry)
    }
    return registry
}

/**
 * A view whose tag was never set, or holds a non-Boolean, counts as not attached.
 */
internal val View.isAttached: Boolean
    get() = (getTag(attachedTagKey) as? Boolean) ?: false

/**
 * Returns true at the first entry from h0_2.b that is a View marked attached. Entries that are not
 * Views are skipped.
 */
internal fun View.hasAttachedParent(): Boolean {
    for (parent in h0_2.b(this)) {
        if (parent is View && parent.isAttached) return true
    }
    return false
}

fun View.removeOnDetachListener(listener: CacheResultFailure) {
    getOrCreateRegistry().remove(listener)
}

internal fun View.setAttached(attached: Boolean) {
    setTag(attachedTagKey, attached)
}
