/*
 * Optional colors for the typing indicator. Null leaves that part uncoloured by the view.
 */
package typingindicator

data class TypingIndicatorCellState(
    val backgroundColor: Int? = null,
    val dotColor: Int? = null
)
