/*
 * Adapts an Android LongSparseArray to a Kotlin LongIterator that walks its keys in index order.
 */
package util;

import android.util.LongSparseArray;

import kotlin.collections.LongIterator;

public abstract class SparseLongIterators {
    public static final LongIterator iterator(final LongSparseArray array) {
        return new LongIterator() {
            // Starts at 0; hasNext reads array.size() on every call rather than caching it.
            private int index;

            @Override
            public boolean hasNext() { return index < array.size(); }
            @Override
            public long nextLong() { return array.keyAt(index++); }
        };
    }
}
