package app.util

import androidx.annotation.IdRes
import T1.p_2
import T1.w_2

fun p_2.navigateIfCurrentDestinationMatches(@IdRes currentId: Int, directions: w_2) {
    // A null current destination skips navigation.
    if (E()?.y() == currentId) {
        U(directions)
    }
}
