/*
 * A main-screen event carrying an optional snackbar id and optional duration.
 */
package app.events2

import kotlin.time.Duration

data class HideSnackbarEvent(
    val snackbarId: String?,
    val duration: Duration?,
): MainEvent()
