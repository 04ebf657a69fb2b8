package app.payment2

import app.coroutines.CoroutineDispatchers
import app.user.BalanceRepository
import app.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Loads the wallet when sync starts and clears the cached balance when it stops, both on the
 * background dispatcher.
 */
class OnboardingLauncher(
  private val dispatchers: CoroutineDispatchers,
  private val userManager: UserRepository,
  private val onboardingManager: BalanceRepository,
) : SyncController {
  override fun startSync(scope: CoroutineScope) {
    scope.launch(dispatchers.background) {
      onboardingManager.loadWallet()
    }
  }

  override fun stopSync(scope: CoroutineScope) {
    scope.launch(dispatchers.background) {
      onboardingManager.clearBalanceCache()
    }
  }
}
