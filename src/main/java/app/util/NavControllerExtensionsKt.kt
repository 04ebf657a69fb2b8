/*
 * Guards navigation so that it runs only from an expected destination.
 */
package app.util

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections

fun NavController.navigateIfCurrentDestinationMatches(@IdRes currentId: Int, directions: NavDirections) {
    // A null current destination never matches, so no navigation happens.
    if (currentDestination?.id == currentId) {
        navigate(directions)
    }
}
