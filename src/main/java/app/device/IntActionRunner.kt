/*
 * Calls the action with the stored integer, discarding its result for Unit.
 */
package app.device

class IntActionRunner(
    private val argument: Int,
    private val action: (Int) -> Any?
) : () -> Any? {
    override fun invoke(): Any? {
        action(argument)
        return Unit
    }
}
