/*
 * Records that the exchange auto-select onboarding was shown, using a fire-and-forget launch on
 * the background dispatcher that returns no Job.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.user.BalanceRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnboardingStarter(
    private val dispatchers: CoroutineDispatchers,
    private val onboardingManager: BalanceRepository
) {

    fun startOnboarding(scope: CoroutineScope) {
        scope.launch(dispatchers.background) {
            onboardingManager.setExchangeAutoSelectOnboardingShown()
        }
    }
}
