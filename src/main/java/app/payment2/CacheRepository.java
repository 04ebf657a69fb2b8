package app.payment2;

import kotlinx.coroutines.CoroutineScope;

public interface CacheRepository {
    /**
     * Both take only a scope and return void, so nothing is returned to await.
     */
    void clearCache(CoroutineScope coroutineScope);
    void trimCache(CoroutineScope coroutineScope);
}
