package mystore

import app.mvi2.ViewEvent

/**
 * Events of the my store screen: navigation, the error snackbar and the copied-link toast.
 */
interface MyStoreEvent : ViewEvent

/** Leaves the screen. */
object NavigateBack : MyStoreEvent

/** The public store switch could not be saved. */
object ShowErrorSnackbar : MyStoreEvent

object HideErrorSnackbar : MyStoreEvent

/** A storefront link was copied. */
object ShowToast : MyStoreEvent

/** Opens the username editor with the current alias. */
class ShowNextScreen(val argument: String?) : MyStoreEvent
