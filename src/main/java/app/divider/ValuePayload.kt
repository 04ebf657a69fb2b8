/*
 * Pairs an old and a new value of any type; either may be null.
 */
package app.divider

data class ValuePayload(
    val oldValue: Any?,
    val newValue: Any?
)
