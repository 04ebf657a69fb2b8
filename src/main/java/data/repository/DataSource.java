/*
 * Source with a Flow of T values and a suspending loadItem that turns one T into an R.
 */
package data.repository;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface DataSource<T, R> {
    Flow<T> getItems();

    Object loadItem(T key, Continuation<? super R> continuation);
}
