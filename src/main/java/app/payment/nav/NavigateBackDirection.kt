package app.payment.nav

/**
 * The user leaves the Tipalti tokenization screen with the action bar's back button.
 */
object NavigateBackDirection : PaymentDirection()
