package fragmentnav

import androidx.fragment.app.Fragment
import navigation.FragmentNavigation

class FragmentNavigationHelper(private val fragment: Fragment) {
    fun navigateBack() {
        // Looks up the controller on every call instead of caching it.
        FragmentNavigation.findNavController(fragment).navigateUp()
    }
}
