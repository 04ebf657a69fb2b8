package app.payment3

/** The transaction could not be created: shows the error snackbar. */
internal object ShowErrorSnackbar : PaymentCardAuthorizeEvent()

/** A payment is being submitted: hides the error snackbar. */
internal object DismissErrorSnackbar : PaymentCardAuthorizeEvent()

/** Leaves the screen. */
internal object NavigateBack : PaymentCardAuthorizeEvent()

/** Goes back to the card tokenisation screen below. */
internal object NavigateToTokenization : PaymentCardAuthorizeEvent()
