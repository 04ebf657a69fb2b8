/*
 * Tests whether a string has zero length.
 */
package app.device

internal object IsEmptyStringPredicate : (String) -> Boolean {
    override fun invoke(value: String): Boolean {
        return value.isEmpty()
    }
}
