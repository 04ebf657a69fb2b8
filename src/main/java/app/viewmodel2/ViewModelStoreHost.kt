package app.viewmodel2

import androidx.fragment.app.Fragment

/**
 * A screen (fragment, dialog or activity) that owns a view model store and forwards its lifecycle
 * to it.
 */
interface ViewModelStoreHost {

    /** The view model of this host. */
    val ownViewModelStore: Any

    /**
     * The view model of the enclosing host: the parent fragment's, else the activity's, when that
     * one is a ViewModelStoreHost too; null otherwise.
     */
    val parentViewModelStore: Any?
        get() {
            val fragment = this as? Fragment ?: return null
            val parent = fragment.parentFragment as? ViewModelStoreHost
                ?: fragment.activity as? ViewModelStoreHost
            return parent?.ownViewModelStore
        }

    /** Whether the host's own back handling and lifecycle forwarding are switched on. */
    val isViewModelEnabled: Boolean
        get() = true
}
