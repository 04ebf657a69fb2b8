package app.util

import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.mvi2.ViewModelSheetDialogFragment

fun ViewModelSheetDialogFragment.navigateWithDirections(
    directions: NavDirections,
) {
    // Navigation uses dialogStyle as the destination id, so -1 means it was never set.
    check(this.dialogStyle != -1) { "fragmentDestinationId should be initialized" }

    navigateIfCurrentDestinationMatches(
        navigation = NavHostFragment.findNavController(this),
        destinationId = this.dialogStyle,
        navDirections = directions,
    )
}
