/*
 * Stores a count in the shared clock state, then stamps it with the current time.
 */
package app.device

internal class ClockUpdateLambda(private val clockState: ClockState) : (Int) -> Unit {
    override fun invoke(count: Int) {
        clockState.count = count
        clockState.updatedAt = nowMillis()
    }
}
