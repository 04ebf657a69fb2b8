/*
 * Casts the owner's source to SensorCollector and runs it; any other source type throws.
 */
package app.device

internal class SensorReadLambda(
    private val owner: SensorSourceHolder
) : () -> UserObserver {
    override fun invoke(): UserObserver {
        return (owner.source as SensorCollector).invoke()
    }
}
