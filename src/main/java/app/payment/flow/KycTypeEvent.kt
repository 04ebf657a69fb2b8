/*
 * Wraps a KycType value as a payment flow view event.
 */
package app.payment.flow

import com.garvetor.dmarketmobile.model.KycType

class KycTypeEvent(val kycType: KycType) : PaymentFlowEvent()
