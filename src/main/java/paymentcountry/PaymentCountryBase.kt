/*
 * Sealed root for this screen's view events, built on ViewEvent.
 */
package paymentcountry

import app.mvi2.ViewEvent

sealed class PaymentCountryBase : ViewEvent
