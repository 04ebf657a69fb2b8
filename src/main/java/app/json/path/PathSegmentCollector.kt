package app.json.path

internal object PathSegmentCollector {

    /**
     * Collects path segments from the parallel state arrays of a writer's scope stack,
     * for the first [stackSize] entries:
     * - scopes `1` / `2` (arrays) → integer element index (from [pathIndices])
     * - scopes `3` / `4` / `5` (objects) → name slot (from [pathNames]), if set
     * - any other scope → skipped
     *
     * Returns a `MutableList<Any>` where each element is either a [String] (object field name)
     * or an [Int] (array element index).
     */
    fun collectPathSegments(
        stackSize: Int,
        stack: IntArray,
        pathNames: Array<String?>,
        pathIndices: IntArray,
    ): MutableList<Any> {
        val segments = mutableListOf<Any>()
        // Only the first stackSize entries are read. All three arrays must be at least that long.
        for (i in 0 until stackSize) {
            when (stack[i]) {
                1, 2 -> segments.add(pathIndices[i])
                // A name slot that is null adds no segment. For example, stack [3, 1] with name
                // "a" and index 2 gives ["a", 2].
                3, 4, 5 -> pathNames[i]?.let { segments.add(it) }
            }
        }
        return segments
    }
}
