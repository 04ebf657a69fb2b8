/*
 * Sealed ViewEvent base type for the general onboarding screen's events.
 */
package app.onboarding.general

import app.mvi2.ViewEvent

sealed class P2POnboardingGeneralEvent: ViewEvent
