/*
 * Adapts JournalCache to the Cache interface: every string key goes through hash before lookup,
 * and the journal's snapshots and editors are wrapped so their two slots appear as metadata and
 * data. SnapshotEntry and EditorEntry can open each other, so a caller can switch from reading an
 * entry to editing it and back without going through DiskCache again.
 */
package storage.cache

import Vh.K_2
import Vh.h_2
import Vh.l_2
import kotlinx.coroutines.CoroutineDispatcher

class DiskCache(
    val timeoutMillis: Long,
    val serializer: K_2,
    clock: l_2,
    dispatcher: CoroutineDispatcher
) : Cache {
    // Two values per entry: index 0 holds the metadata, index 1 the data.
    private val cache = JournalCache(
        clock,
        serializer,
        dispatcher,
        timeoutMillis,
        1,
        2
    )

    override val clock: l_2 = clock

    override fun openSnapshot(key: String): Cache.Snapshot? {
        // Returns null when the journal cache has no snapshot for the hashed key.
        return cache.get(key.hash())?.let(::SnapshotEntry)
    }

    override fun openEditor(key: String): Cache.Editor? {
        return cache.edit(key.hash())?.let(::EditorEntry)
    }

    private fun String.hash(): String {
        return h_2.d.d(this).G().q()
    }

    private class SnapshotEntry(
        private val snapshot: JournalCache.Snapshot
    ) : Cache.Snapshot {

        override val metadata: K_2
            get() = snapshot.source(0)

        override val data: K_2
            get() = snapshot.source(1)

        /**
         * Null when the journal cache returns no editor for this snapshot.
         */
        override val editor: Cache.Editor?
            get() = snapshot.edit()?.let(::EditorEntry)

        override fun close2() {
            snapshot.close()
        }
    }

    private class EditorEntry(
        private val editor: JournalCache.Editor
    ) : Cache.Editor {
        override val metadata: K_2
            get() = editor.file(0)

        override val data: K_2
            get() = editor.file(1)

        override val snapshot: Cache.Snapshot?
            get() = editor.snapshot()?.let(::SnapshotEntry)

        override fun close() {
            editor.close()
        }
    }

    companion object
}
