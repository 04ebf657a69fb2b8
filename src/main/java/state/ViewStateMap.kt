package state

import android.os.Parcelable

/**
 * Saved view states by element id, in insertion order. A null id or a null state keeps nothing.
 */
class ViewStateMap {
    private val states = LinkedHashMap<String, Parcelable>()

    val keys: Set<String> get() = states.keys
    val values: Collection<Parcelable> get() = states.values

    fun put(id: String?, state: Parcelable?) {
        if (id == null) return
        if (state == null) states.remove(id) else states[id] = state
    }

    fun get(id: String?): Parcelable? = states[id]

    fun clear() = states.clear()
}
