/*
 * Synchronous store for a single SignUpCache, with load, save and clear, and no coroutine
 * suspension.
 */
package app.user;

import com.garvetor.dmarketmobile.data.user.model.SignUpCache;

public interface SignUpCacheStore2 {
    void clear();

    SignUpCache load();

    void save(SignUpCache cache);
}
