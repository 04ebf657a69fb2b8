/*
 * Sealed base of events, such as PaymentTransactionCreated, sent from the card authorize ViewModel
 * to its view.
 */
package app.payment3

import app.mvi2.ViewEvent

internal sealed class PaymentCardAuthorizeEvent : ViewEvent
