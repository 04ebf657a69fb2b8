/*
 * Gives a card item the last four characters of its title, or the whole title if it is shorter.
 */
package app.paymentfield

import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue

private const val LAST_DIGITS_COUNT = 4

val PaymentMethodItemFieldValue.lastFourDigits: String
    get() {
        val digits = LAST_DIGITS_COUNT
        val title = this.title

        return title.takeLast(n = digits)
    }
