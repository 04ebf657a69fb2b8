/*
 * Groups four coroutine dispatchers, one per kind of work, passed around together.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher

class CoroutineDispatchers(
    val background: CoroutineDispatcher,
    val computation: CoroutineDispatcher,
    val storage: CoroutineDispatcher,
    val network: CoroutineDispatcher
)
