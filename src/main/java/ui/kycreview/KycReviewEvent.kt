/*
 * Sealed root for the one-off events that the KYC review view model sends to its screen.
 */
package ui.kycreview

import app.mvi2.ViewEvent

sealed class KycReviewEvent : ViewEvent
