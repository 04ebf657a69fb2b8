/*
 * Main-screen event carrying a destination id, its NavDirections and a single-top flag.
 */
package app.events2

import androidx.navigation.NavDirections

data class NavigateToGlobalActionEvent(
    val destinationId: Int,
    val isSingleTop: Boolean,
    val navDirections: NavDirections,
): MainEvent()
