package app.pricing

/** Fills the price fields; a null value leaves that field as it is. */
class SetPricesEvent(val payPrice: String?, val ownerGets: String?) : TargetPriceEvent()

/** Hides the keyboard and takes the focus off the price fields. */
object HideKeyboardEvent : TargetPriceEvent()

/** Shows the fee error with its retry action. */
object ShowErrorDialogEvent : TargetPriceEvent()

/** Hides the fee error message. */
object ShowSnackbarEvent : TargetPriceEvent()

/** Closes the target price screen. */
object CloseEvent : TargetPriceEvent()

/** Asks to confirm a price well above the recommended one. */
object ShowFeeInfoEvent : TargetPriceEvent()
