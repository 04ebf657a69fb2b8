/*
 * Compares nullable lists element by element and moves an item within a mutable list.
 */
package app.util

fun <T> List<T>?.listsContentEqual(another: List<T>?): Boolean = when {
    this == another -> true
    this == null || another == null -> false
    size != another.size -> false
    else -> this.withIndex().all { it.value == another[it.index] }
}

fun <T> MutableList<T>.moveItem(item: T, toIndex: Int) {
    // Only the first occurrence is removed, and toIndex applies to the shortened list: moving a to
    // 2 in [a,b,c] gives [b,c,a].
    this.remove(item)
    this.add(toIndex, item)
}
