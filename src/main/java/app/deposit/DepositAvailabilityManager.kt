package app.deposit

import app.remoteconfig.manager.RemoteConfigManager
import kotlinx.coroutines.flow.Flow

/**
 * Tells the USD deposit screen when deposits can be offered: once the remote config (maintenance
 * and backend flags) has synchronised; until then the screen keeps its loading shimmer.
 */
class DepositAvailabilityManager(private val remoteConfigManager: RemoteConfigManager) {

    fun observeDepositAvailability(): Flow<Boolean> = remoteConfigManager.syncing
}
