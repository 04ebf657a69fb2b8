package app.factory2

import androidx.fragment.app.n_2
import fragmentnav.FragmentNavigationHelper

class PresenterFactory {
    /**
     * Each call returns a new FragmentNavigationHelper bound to the given fragment.
     */
    fun createPresenter(
        fragment: n_2,
    ): FragmentNavigationHelper {
        return FragmentNavigationHelper(
            fragment,
        )
    }
}
