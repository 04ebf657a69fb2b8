package app.onboarding.p2pmarket

import app.mvi2.ViewState

/** State of the P2P market onboarding: the flipper page (0 buy, 1 sell). */
data class MarketOnboardingState(val pageIndex: Int) : ViewState
