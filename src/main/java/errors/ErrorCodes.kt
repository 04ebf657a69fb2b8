/*
 * Gathers Android string resource ids for payment restriction texts and payment error messages on
 * a singleton, each held as an Int val. The values are read from R.string when the object is first
 * used, and every property has the same name as its resource.
 */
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
    // Payment transaction messages (presentation.fragment.paymenttransaction).
    val PAYMENT_ERROR_CANCEL_NSF_DEPOSIT: Int = R.string.PAYMENT_ERROR_CANCEL_NSF_DEPOSIT
    /**
     * The PAYMENT_ERROR_CANCEL_*_DEPOSIT ids differ only by the code in their names; keep each
     * property pointing at the resource of the same name.
     */
    val PAYMENT_ERROR_CANCEL_DNH_DEPOSIT: Int = R.string.PAYMENT_ERROR_CANCEL_DNH_DEPOSIT
    val PAYMENT_ERROR_CANCEL_TNP_DEPOSIT: Int = R.string.PAYMENT_ERROR_CANCEL_TNP_DEPOSIT
    val PAYMENT_ERROR_CANCEL_CARD_NOT_DEPOSIT: Int = R.string.PAYMENT_ERROR_CANCEL_CARD_NOT_DEPOSIT
    val PAYMENT_ERROR_CANCEL_CARD_AUTH_DEPOSIT: Int = R.string.PAYMENT_ERROR_CANCEL_CARD_AUTH_DEPOSIT
    val PAYMENT_ERROR_CANCEL_BANK_DEPOSIT: Int = R.string.PAYMENT_ERROR_CANCEL_BANK_DEPOSIT
    val PAYMENT_ERROR_CANCEL_ISF_DEPOSIT: Int = R.string.PAYMENT_ERROR_CANCEL_ISF_DEPOSIT
    /**
     * Unlike the cancel ids, this one and the next carry no code; the next one is its deposit
     * variant.
     */
    val PAYMENT_ERROR_MESSAGE: Int = R.string.PAYMENT_ERROR_MESSAGE
    val PAYMENT_ERROR_MESSAGE_DEPOSIT: Int = R.string.PAYMENT_ERROR_MESSAGE_DEPOSIT
}
