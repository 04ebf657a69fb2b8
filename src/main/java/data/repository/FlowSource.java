/*
 * Exposes one Flow of T updates for collectors to observe.
 */
package data.repository;

import kotlinx.coroutines.flow.Flow;

public interface FlowSource<T> {
    Flow<T> getUpdates();
}
