/*
 * Wraps a lambda as a corruption handler: each corruption exception goes to the lambda, whose
 * result is returned.
 */
package app.datastore

import datastore.DataCorruptionException
import datastore.DataCorruptionHandler

class FunctionDataStore<T : Any>(
    private val produceNewData: (DataCorruptionException) -> T,
) : DataCorruptionHandler<T> {
    override suspend fun handleCorruption(input: DataCorruptionException): T = produceNewData(input)
}
