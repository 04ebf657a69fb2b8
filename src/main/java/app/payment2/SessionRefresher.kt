package app.payment2

import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own; each invoke delegates the exchange auto-select onboarding check.
 */
private class SessionRefresher(
    private val interactor: MarketplaceInteractor
) {
    suspend operator fun invoke(scope: CoroutineScope) =
        interactor.onboardingManager.shouldShowExchangeAutoSelectOnboarding()
}
