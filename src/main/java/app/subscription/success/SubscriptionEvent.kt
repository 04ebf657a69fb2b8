package app.subscription.success

import app.mvi2.ViewEvent

/**
 * Represents possible actions within the subscription success confirmation flow.
 *
 * Usage:
 * - ContinueEvent: Emitted when user chooses to continue
 * - DetailsEvent: Emitted when user wants to view subscription details
 * - CloseEvent: Emitted when user dismisses the success screen
 *
 * @see SubscriptionSuccessViewModel for business logic emitting these events
 * @see ViewEvent for the base interface
 */
sealed class SubscriptionEvent : ViewEvent
