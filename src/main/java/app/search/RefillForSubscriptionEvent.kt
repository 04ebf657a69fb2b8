package app.search

import app.mvi2.ViewEvent

/**
 * Sealed, so every subclass is known at compile time and a `when` over it can be exhaustive.
 */
sealed class RefillForSubscriptionEvent : ViewEvent
