package errors

import com.garvetor.dmarketmobile.R

/**
 * String resource ids of the payment restriction message: the template and the payment type
 * names it is filled with.
 */
object ErrorCodes {
    val restrictionMessage: Int = R.string.restrictionMessage
    val cardPaymentTypeName: Int = R.string.cardPaymentTypeName
    val otherPaymentTypeName: Int = R.string.otherPaymentTypeName
}
