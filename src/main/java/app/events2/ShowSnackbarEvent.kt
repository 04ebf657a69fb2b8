package app.events2

import app.analytics.events.SnackbarData

/**
 * Shows a snackbar built from snackBarData.
 */
data class ShowSnackbarEvent(
    val snackBarData: SnackbarData,
): MainEvent()
