package app.viewmodel

import java.util.LinkedHashMap
import java.util.LinkedHashSet

class CloseableStore {
    private val keyedCloseables = LinkedHashMap<String, AutoCloseable>()
    private val closeables = LinkedHashSet<AutoCloseable>()
    private val lock = Any()

    @Volatile
    private var closed: Boolean = false

    // Closes every added closeable once; anything added afterwards is closed immediately.
    fun clear() {
        // A second call returns at once, so clear closes each stored closeable at most once.
        if (this.closed) {
            return
        } else {
            // Set before closing anything, so later add calls close their argument instead of
            // storing it.
            this.closed = true
            synchronized(this.lock) {
                val keyedIterator: kotlin.collections.Iterator<AutoCloseable?> =
                    this.keyedCloseables.values.iterator()

                // Keyed entries close first, in insertion order; a close that throws ends clear
                // here with later entries still open.
                while (keyedIterator.hasNext()) {
                    val closeable = keyedIterator.next() as AutoCloseable
                    this.closeQuietly(closeable)
                }

                val iterator: kotlin.collections.Iterator<AutoCloseable?> =
                    this.closeables.iterator()

                while (iterator.hasNext()) {
                    val closeable = iterator.next() as AutoCloseable
                    this.closeQuietly(closeable)
                }

                // Only the unkeyed set is emptied; keyed entries stay reachable through
                // getCloseable.
                closeables.clear()
            }

        }
    }


    // Closes [closeable], rethrowing any failure as a [RuntimeException].
    private fun closeQuietly(closeable: AutoCloseable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }

    // Adds an [AutoCloseable] to be closed when [clear] is called.
    //
    // If an [AutoCloseable] was added previously **with the same [key]**, it will be replaced with the
    // new [closeable] and the old [AutoCloseable] will be closed.
    //
    // If [clear] has already been called, then the provided [closeable] will be immediately closed.
    fun addKeyedCloseable(key: String, closeable: AutoCloseable) {
        if (this.closed) {
            this.closeQuietly(closeable)
        } else {
            val oldCloseable: AutoCloseable?
            synchronized(this.lock) {
                // put returns the entry previously stored under key, or null when the key is new.
                oldCloseable = this.keyedCloseables.put(key, closeable)
            }

            // Closed outside the lock so a slow close does not hold it; closeQuietly skips null.
            closeQuietly(oldCloseable)
        }
    }

    // Adds an [AutoCloseable] to be closed when [clear] is called.
    //
    // If [clear] has already been called, then the provided [closeable] will be immediately closed.
    fun addCloseable(closeable: AutoCloseable) {
        if (this.closed) {
            this.closeQuietly(closeable)
        } else {
            synchronized(this.lock) {
                // A set, so adding the same instance twice stores and closes it once.
                closeables.add(closeable)
            }
        }
    }

    // Returns a [AutoCloseable] previously added via [addKeyedCloseable] with the specified [key].
    fun getCloseable(key: String): AutoCloseable? {
        synchronized(this.lock) { return this.keyedCloseables[key] }
    }

}
