/*
 * Tests whether a Long equals zero.
 */
package app.device

internal object IsZeroLongPredicate : (Long) -> Boolean {
    override fun invoke(value: Long): Boolean {
        return value == 0L
    }
}
