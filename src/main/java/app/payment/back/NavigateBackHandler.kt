/*
 * Runs the given callback and then pops the fragment's back stack, always in that order.
 */
package app.payment.back

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

class NavigateBackHandler(
    private val fragment: Fragment,
    private val onNavigateBack: () -> Unit,
) {

    fun goBack() {
        onNavigateBack()
        fragment.findNavController().popBackStack()
    }
}
