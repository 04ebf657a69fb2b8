/*
 * Implements SyncController by starting background coroutines in the caller's scope, each of which
 * records one onboarding flag through onboardingManager.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.user.BalanceRepository
import app.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Marks the P2P buy or sell onboarding shown, both on the background dispatcher.
 */
class OnboardingLauncher(
  private val dispatchers: CoroutineDispatchers,
  private val userManager: UserRepository,
  private val onboardingManager: BalanceRepository,
) : SyncController {
  override fun setP2pBuyOnboardingShown(scope: CoroutineScope) {
    // The Job is discarded, so callers cannot await this write. Only cancelling the scope stops
    // it.
    scope.launch(dispatchers.background) {
      onboardingManager.setP2pBuyOnboardingShown()
    }
  }

  override fun setP2pSellOnboardingShown(scope: CoroutineScope) {
    scope.launch(dispatchers.background) {
      onboardingManager.setP2pSellOnboardingShown()
    }
  }
}
