package app.analytics.events

/**
 * The host that shows the app's snackbars (the main activity). Screens look it up among their
 * parents and hand it the snackbar to show or the id of the one to hide.
 */
interface AnalyticsTracker {

    fun showSnackbar(snackBarData: SnackbarData)

    fun hideSnackbar(id: String)
}
