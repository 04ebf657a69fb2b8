/*
 * Collects the string resource ids of the card payment decline messages in one object, so callers
 * refer to them by these names.
 */
package app.errors

import com.garvetor.dmarketmobile.R

/** String resource ids of the card payment decline messages. */
object ErrorCodes {
    /**
     * Each value is copied from R when the object is first accessed and is never reassigned.
     */
    val err_credit_card_deposit_rejected: Int = R.string.err_credit_card_deposit_rejected
    val err_insufficient_funds: Int = R.string.err_insufficient_funds
    val err_do_not_honor: Int = R.string.err_do_not_honor
    val err_transaction_not_permitted: Int = R.string.err_transaction_not_permitted
    val err_cardholder_not_permitted: Int = R.string.err_cardholder_not_permitted
    val err_card_used_is_unauthorized: Int = R.string.err_card_used_is_unauthorized
    val err_invalid_transaction_under_debit_block_status: Int = R.string.err_invalid_transaction_under_debit_block_status
    val err_door_input_is_too_short: Int = R.string.err_door_input_is_too_short
}
