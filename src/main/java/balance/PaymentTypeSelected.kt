/*
 * Event carrying a chosen payment type and its enabled flag.
 */
package balance

import com.garvetor.dmarketmobile.model.PaymentType

class PaymentTypeSelected(val paymentType: PaymentType, val enabled: Boolean) : BaseViewState()
