package app.util

import org.threeten.bp.Duration

/** These milliseconds as timer text made by [format]; a negative value counts as zero. */
fun Long.getTimerValue(format: Duration.() -> String): String = Duration.ofMillis(maxOf(0L, this)).format()
