/*
 * Main-screen event holding a current destination id and a Bundle to return as the result.
 */
package app.events2

import android.os.Bundle

data class NavigateUpWithResultEvent(
    val currentDestination: Int,
    val result: Bundle,
): MainEvent()
