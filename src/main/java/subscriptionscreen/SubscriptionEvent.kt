/*
 * Closed root of the one-shot events the subscription screen emits.
 */
package subscriptionscreen

import app.mvi2.ViewEvent

sealed class SubscriptionEvent : ViewEvent
