package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.logging.TelemetryController

/**
 * Navigates with the action of the current destination. An action the current destination does
 * not have (a second tap while another navigation is under way) is logged and dropped.
 */
fun Fragment.navigateSafely(directions: NavDirections) {
    try {
        findNavController().navigate(directions)
    } catch (e: IllegalArgumentException) {
        TelemetryController.instance.logger.e(e, "Cannot navigate with $directions")
    }
}
