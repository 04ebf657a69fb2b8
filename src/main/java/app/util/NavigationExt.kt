package app.util

import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.mvi2.ViewModelSheetDialogFragment

fun ViewModelSheetDialogFragment<*, *>.navigateWithDirections(
    directions: NavDirections,
) {
    // Navigation uses style as the destination id, so -1 means it was never set.
    check(this.style != -1) { "fragmentDestinationId should be initialized" }

    NavHostFragment.findNavController(this).navigateIfCurrentDestinationMatches(
        currentId = this.style,
        directions = directions,
    )
}
