/*
 * Sealed root of events emitted by the P2P onboarding view model.
 */
package app.onboarding.p2pmarket

import app.mvi2.ViewEvent

sealed class ScreenArgsBase : ViewEvent
