/*
 * Wraps the given Fragment in a new FragmentNavigationHelper on each call, with no caching.
 */
package app.factory2

import androidx.fragment.app.Fragment
import fragmentnav.FragmentNavigationHelper

class PresenterFactory {
    fun createPresenter(
        fragment: Fragment,
    ): FragmentNavigationHelper {
        return FragmentNavigationHelper(
            fragment,
        )
    }
}
