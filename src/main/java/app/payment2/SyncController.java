/*
 * Declares two calls that take only a CoroutineScope and return nothing.
 */
package app.payment2;

import kotlinx.coroutines.CoroutineScope;

public interface SyncController {
    void setP2pBuyOnboardingShown(CoroutineScope scope);
    void setP2pSellOnboardingShown(CoroutineScope scope);
}
