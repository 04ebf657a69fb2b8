package app.time

/**
 * The app's clock in whole seconds.
 */
object AppContext {
    val clock: Clock = Clock()

    class Clock {
        fun currentSeconds(): Long = System.currentTimeMillis() / 1000
    }
}
