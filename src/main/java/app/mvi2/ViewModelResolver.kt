package app.mvi2

import androidx.fragment.app.Fragment
import app.viewmodel2.ViewModelStoreHost
import kotlin.reflect.KClass

/**
 * Finds, from the nearest enclosing host outwards (parent fragments, then the activity), the
 * first view model store, or host itself, that is of the given type; null when none is.
 */
fun Fragment.resolveViewModel(type: KClass<*>): Any? {
    var host: Fragment? = parentFragment
    while (host != null) {
        match(host, type)?.let { return it }
        host = host.parentFragment
    }
    return activity?.let { match(it, type) }
}

private fun match(host: Any, type: KClass<*>): Any? {
    if (host is ViewModelStoreHost && type.isInstance(host.ownViewModelStore)) {
        return host.ownViewModelStore
    }
    return if (type.isInstance(host)) host else null
}
