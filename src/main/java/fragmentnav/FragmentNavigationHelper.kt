/*
 * Lets callers navigate up one destination, using the nav controller found from the given
 * fragment.
 */
package fragmentnav

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

class FragmentNavigationHelper(private val fragment: Fragment) {
    fun navigateBack() {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
