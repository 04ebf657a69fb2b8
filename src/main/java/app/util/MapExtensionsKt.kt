/*
 * Compares nullable maps entry by entry and builds a HashMap wrapped for synchronized access.
 */
package app.util

import java.util.Collections

fun <K, V> Map<K, V>?.mapsContentEqual(another: Map<K, V>?): Boolean = when {
    this === another -> true
    this == null || another == null -> false
    size != another.size -> false
    else -> this.all { another[it.key] == it.value }
}

fun <K, V> synchronizedMapOf(vararg pairs: Pair<K, V>): MutableMap<K, V> {
    // Iterating the returned map still requires manually synchronizing on it.
    return Collections.synchronizedMap(hashMapOf(*pairs))
}
