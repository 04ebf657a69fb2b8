package app.time

/**
 * The app's clock, the one place the current time is read from.
 */
object AppContext {
    val clock: Clock = Clock()

    class Clock {
        fun currentSeconds(): Long = System.currentTimeMillis() / 1000
    }
}
