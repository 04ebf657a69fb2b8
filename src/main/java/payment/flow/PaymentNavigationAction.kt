/*
 * Sealed root of payment navigation events, each also a ViewEvent.
 */
package payment.flow

import app.mvi2.ViewEvent

internal sealed class PaymentNavigationAction : ViewEvent
