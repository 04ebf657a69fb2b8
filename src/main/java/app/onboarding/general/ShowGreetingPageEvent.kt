package app.onboarding.general

/** Scroll the greeting pager to [page]. */
data class ShowGreetingPageEvent(val page: Int) : P2POnboardingGeneralEvent()
