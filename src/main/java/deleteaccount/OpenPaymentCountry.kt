package deleteaccount

/**
 * Opens the payment country picker.
 */
object OpenPaymentCountry : DeleteAccountEvent
