/*
 * Collection helpers. One compares two collections without regard to order. The other cuts a
 * collection down to at most count elements by applying an operation to chunks of it.
 */
package app.util

internal fun Collection<*>?.containsSameElements(other: Collection<*>?) =
  when {
    // Equal collections, or two nulls, match at once. Otherwise the sizes must agree and each
    // element of this must occur in other. Duplicates are not counted, so [a, a, b] matches [a, b,
    // b].
    this == other -> true
    this != null &&
        other != null &&
        size == other.size -> all(other::contains)
    else -> false
  }

internal fun Collection<Any>.mapChunks(
  count: Int,
  operation: (List<Any>) -> Any
): Collection<Any> {
  // There is nothing to merge, so operation is not called and the receiver itself is returned.
  if (isEmpty() || size <= count) {
    return this
  }

  // Example: 11 elements with count 4 give chunkSize 2, six chunks and six results. diff is then
  // 2, so results 0 to 2 are kept and results 3 to 5 are folded into one, which leaves four
  // elements.
  val chunkSize = size / count

  return chunked(chunkSize)
    .map { chunk -> operation(chunk) }
    .run mapped@{
      val diff = size - count
      if (diff > 0) {
        // Surplus results are combined once more into a single last element
        subList(0, size - (diff + 1))
          .run {
            // size here is the size of the kept prefix, so the combined part starts right after
            // it.
            val lastCombination = this@mapped.subList(size, this@mapped.size)
              .run(operation)
            this.plus(lastCombination)
          }
      } else {
        this
      }
    }
}
