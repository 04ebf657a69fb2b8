package app.time

/**
 * The app's clock in milliseconds, for timestamps that are compared with each other.
 */
val timeSource: TimeSource = TimeSource()

class TimeSource {
    fun timeMillis(): Long = System.currentTimeMillis()
}
