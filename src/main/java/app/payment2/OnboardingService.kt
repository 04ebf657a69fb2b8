/*
 * Implements CacheRepository by launching background coroutines in the caller's scope that forward
 * to BalanceRepository. Neither method returns its Job, so the work can only be stopped by
 * cancelling the scope itself.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.user.BalanceRepository
import app.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnboardingService(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val onboardingManager: BalanceRepository
) : CacheRepository {

    override fun refreshBalance(scope: CoroutineScope) {
        scope.launch(dispatchers.background) {
            onboardingManager.refreshBalance()
        }
    }

    override fun setP2pGeneralShortOnboardingShown(scope: CoroutineScope) {
        scope.launch(dispatchers.background) {
            onboardingManager.setP2pGeneralShortOnboardingShown()
        }
    }
}
