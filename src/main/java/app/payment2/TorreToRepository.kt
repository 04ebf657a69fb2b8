package app.payment2

import app.market.model.Transfer
import kotlinx.coroutines.CoroutineScope

/**
 * Tracks the progress of the user's trade transfers.
 */
interface TorreToRepository {
    fun stopTracking()

    fun startTracking(scope: CoroutineScope, observer: (Transfer?) -> Unit)
}
