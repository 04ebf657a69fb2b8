package errors

import com.garvetor.dmarketmobile.R

/**
 * String resource ids of the payment restriction messages: the templates and the texts they are
 * filled with.
 */
object ErrorCodes {
    val restrictionMessage: Int = R.string.restrictionMessage
    val cardPaymentTypeName: Int = R.string.cardPaymentTypeName
    val otherPaymentTypeName: Int = R.string.otherPaymentTypeName
    val restrictionTooltip: Int = R.string.restrictionTooltip
    val restrictionReason: Int = R.string.restrictionReason
    val paymentFeeInfo: Int = R.string.paymentFeeInfo
    val payWith: Int = R.string.payWith
    val total: Int = R.string.total
    val toRefill: Int = R.string.toRefill
}
