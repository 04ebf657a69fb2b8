/*
 * Persists one list under a fixed key, converting it through a codec. load turns the stored record
 * into a list result, and save encodes a list and writes it. Both are synchronized, so calls on
 * one instance never overlap.
 */
package app.device

internal class ListCache(
    private val store: StoreBase,
    private val key: String,
    private val codec: RecordCodec
) {
    @Synchronized
    fun load(): CacheResult<List<Any?>> {
        val read = store.read(key)
        return when (read) {
            is CacheResultSuccess -> {
                val bytes = read.value
                // as? turns an unexpected codec result into null, which also falls to
                // CacheFailures.error.
                val decoded = codec.fromJson(bytes) as? CacheResult<List<Any?>>
                if (decoded is CacheResultSuccess) decoded else CacheResultFailure(CacheFailures.error)
            }
            is CacheResultFailure -> {
                when (read.error) {
                    // Only this store error yields an empty list; DefaultProbe41 fails, and any
                    // other error throws.
                    PaymentActions.error -> CacheResultSuccess(emptyList())
                    DefaultProbe41 -> CacheResultFailure(CacheFailures.error)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    @Synchronized
    fun save(list: List<Any?>) {
        val jsonResult = codec.toJson(list)
        // If encoding fails, the write is skipped silently and the stored value stays unchanged.
        if (jsonResult is CacheResultSuccess) {
            val json = jsonResult.value
            store.write(json, key)
        }
    }
}
