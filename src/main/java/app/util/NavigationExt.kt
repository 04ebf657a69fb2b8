package app.util

import T1.w_2
import W1.c_2
import app.mvi2.ViewModelSheetDialogFragment

fun ViewModelSheetDialogFragment.navigateWithDirections(
    directions: w_2,
) {
    // Navigation uses dialogStyle as the destination id, so -1 means it was never set.
    check(this.dialogStyle != -1) { "fragmentDestinationId should be initialized" }

    navigateIfCurrentDestinationMatches(
        navigation = c_2.a(this),
        destinationId = this.dialogStyle,
        navDirections = directions,
    )
}
