package app.analytics.events

/**
 * Listens to a snackbar: the shown [app.ui.widget.SnackbarView] reports its action clicks and its
 * dismissal through [onAction] and [onDismiss]; a screen that implements it gets the same from
 * MainActivity through [onSnackbarAction] and [onSnackbarDismissed]. Each call carries the
 * snackbar's id. The home screen passes favourite changes on to its shown page through
 * [onItemAdded] and [onItemRemoved]. Members a listener does not override do nothing.
 */
interface FavoriteSelectionListener {
    fun onAction(id: String, actionId: String) {}

    fun onDismiss(id: String) {}

    fun onSnackbarAction(id: String, actionId: String) {}

    fun onSnackbarDismissed(id: String) {}

    fun onItemAdded(id: String, actionId: String) {}

    fun onItemRemoved(id: String) {}
}
