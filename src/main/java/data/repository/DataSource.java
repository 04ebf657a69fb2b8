package data.repository;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface DataSource {
    Flow getItems();

    /**
     * Suspending lookup of one item by key; call it from a coroutine.
     */
    Object loadItem(String key, Continuation continuation);
}
