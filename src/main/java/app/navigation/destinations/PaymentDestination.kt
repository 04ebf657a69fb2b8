/*
 * Navigation event describing a payment to start: its type, method and amount.
 */
package app.navigation.destinations

import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentType

class PaymentDestination(
	val paymentType: PaymentType,
	val paymentMethod: PaymentMethod,
	val amount: Long
) : Destination()
