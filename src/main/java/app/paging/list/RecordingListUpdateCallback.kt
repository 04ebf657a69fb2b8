/*
 * Records insert, remove and change notifications in order so they can be delivered later to
 * another ListUpdateCallback. Each callback appends one triple to a single flat list. replayTo
 * walks that list three entries at a time, forwarding each call in recorded order, and then clears
 * the recording.
 */
package app.paging.list

class RecordingListUpdateCallback : ElementList.ListUpdateCallback {
    // Each recorded operation takes three entries: type (0 inserted, 1 removed, 2 changed), position, count.
    private val operations = ArrayList<Int>()

    override fun onInserted(
        position: Int,
        count: Int,
    ) {
        operations.add(0)
        operations.add(position)
        operations.add(count)
    }

    override fun onRemoved(
        position: Int,
        count: Int,
    ) {
        operations.add(1)
        operations.add(position)
        operations.add(count)
    }

    override fun onChanged(
        position: Int,
        count: Int,
    ) {
        operations.add(2)
        operations.add(position)
        operations.add(count)
    }

    fun replayTo(other: ElementList.ListUpdateCallback) {
        // Example: onRemoved(4, 2) followed by onInserted(0, 1) is stored as [1, 4, 2, 0, 0, 1].
        // It is replayed as onRemoved(4, 2) and then onInserted(0, 1).
        for (i in 0 until operations.size step 3) {
            when (operations[i]) {
                0 -> other.onInserted(operations[i + 1], operations[i + 2])
                1 -> other.onRemoved(operations[i + 1], operations[i + 2])
                2 -> other.onChanged(operations[i + 1], operations[i + 2])
                else -> throw IllegalStateException("Unexpected recording value")
            }
        }
        operations.clear()
    }
}
