/*
 * Declares two calls taking only a CoroutineScope, returning no Job and no result.
 */
package app.payment2;

import kotlinx.coroutines.CoroutineScope;

public interface CacheRepository {
    void refreshBalance(CoroutineScope coroutineScope);
    void setP2pGeneralShortOnboardingShown(CoroutineScope coroutineScope);
}
