package app.time

import org.threeten.bp.Instant

/**
 * The app's clock, the one place the current time is read from.
 */
object AppContext {
    val clock: Clock = Clock()

    fun now(): Instant = Instant.now()

    class Clock {
        fun currentSeconds(): Long = System.currentTimeMillis() / 1000
    }
}
