/*
 * Lets fragments and activities implementing this interface expose W_2 stores and look them up.
 * getEnabledViewModelStore returns a host's own store only while isViewModelEnabled is true.
 * findViewModel works only for Fragment hosts: it checks the parent fragment's parent store, then
 * the activity's, and returns the first that is an instance of the requested class, or null.
 */
package app.viewmodel2

import androidx.fragment.app.Fragment
import androidx.lifecycle.W_2
import kotlin.reflect.KClass
import kotlin.reflect.safeCast

interface ViewModelStoreHost {
    fun getOwnViewModelStore(): W_2?
    fun isViewModelEnabled(): Boolean
    fun getParentViewModelStore(): W_2?

    object ViewModelStoreHelper {
        @JvmStatic
        fun getEnabledViewModelStore(host: ViewModelStoreHost): W_2? {
            val owner = host
            val result = owner.getOwnViewModelStore()
            // The own store is fetched before this check, so getOwnViewModelStore runs even when
            // its result is discarded.
            if (!owner.isViewModelEnabled()) {
                return null
            } else {
                return result
            }
        }

        @JvmStatic
        fun findViewModel(host: ViewModelStoreHost, clazz: KClass<*>): Any? {
            // Non-fragment hosts always get null.
            return if (host is Fragment) findViewModelStore(host, host, clazz) else null
        }

        // Checks the parent fragment first, then falls back to the hosting activity.
        private fun findViewModelStore(
            host: ViewModelStoreHost,
            fragment: Fragment,
            clazz: KClass<*>
        ): Any? {
            // A parent fragment that does not implement the interface counts as absent.
            val parentFragment = fragment.getParentFragment() as? ViewModelStoreHost
            var result: W_2? = null

            if (parentFragment != null) {
                parentFragment.getParentViewModelStore()?.let { parentViewModelStore ->
                    if (clazz.isInstance(parentViewModelStore)) {
                        result = parentViewModelStore
                    }
                }
            }

            // The activity is also tried when the parent has a store of the wrong class.
            if (result == null) {
                (fragment.getActivity() as? ViewModelStoreHost)?.getParentViewModelStore()
                    ?.let { activityViewModelStore ->
                        if (clazz.isInstance(activityViewModelStore)) {
                            result = activityViewModelStore
                        }
                    }
            }

            // Yields null when neither candidate matched.
            return clazz.safeCast(result)
        }
    }
}
