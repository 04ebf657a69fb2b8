/*
 * Returns its single argument unchanged, null included, as an untyped function.
 */
package app.device

object IdentityFunction : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = value
}
