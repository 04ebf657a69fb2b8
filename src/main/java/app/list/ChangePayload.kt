package app.list

/**
 * The payload [ItemDiffCallback] gives when only a row's price fields changed; [any] tells whether
 * there is something to rebind.
 */
data class ChangePayload(val update: Boolean) {
    fun any(): Boolean = update
}
