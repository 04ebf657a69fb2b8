/*
 * Converts Long counts of seconds or milliseconds into day/hour/minute strings and whole units,
 * and fills in null or zero Longs. It also measures the time left until a future instant. All text
 * output goes through formatDurationDhm or a caller-supplied formatter.
 */
package app.util

import app.ui3.formatDurationDhm
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.floor

/**
 * The receiver is taken as seconds. Days and hours round down and minutes round up, so 90061 gives
 * 1 day, 1 hour and 2 minutes (61 s becomes 2 min).
 */
fun Long.formatHoursMinutesSeconds(): String {
    val d = toDouble()
    return formatDurationDhm(
        floor(d / 86400).toLong(),
        floor(d % 86400 / 3600).toLong(),
        ceil(d % 3600 / 60).toLong()
    )
}

fun Long.formatHours(): String = formatDurationDhm(0, toHoursOrMinimum(minimumOneUnit = true), 0)

/**
 * The receiver is taken as milliseconds and truncated to whole hours: 5,400,000 gives 1. With
 * minimumOneUnit set, anything under an hour, zero included, also gives 1.
 */
fun Long.toHoursOrMinimum(minimumOneUnit: Boolean): Long {
    val hours = TimeUnit.MILLISECONDS.toHours(this)
    return if (minimumOneUnit && hours == 0L) 1 else hours
}

fun Long.toMinutesOrMinimum(minimumOneUnit: Boolean = false): Long {
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this)
    return if (minimumOneUnit && minutes == 0L) 1 else minutes
}

fun Long.toSecondsOrMinimum(minimumOneUnit: Boolean = false): Long {
    val seconds = TimeUnit.MILLISECONDS.toSeconds(this)
    return if (minimumOneUnit && seconds == 0L) 1 else seconds
}

fun Long?.nullIfZero() = if (this == 0L) null else this

fun Long?.orDefault(default: Long) = this ?: default

fun Long?.orZero() = orDefault(default = 0)

fun formatDurationBetween(
    startTimestamp: Long,
    isNominative: Boolean = false,
    format: Duration.() -> String = { formatDuration(isNominative) }
): String {
    val startInstant = Instant.ofEpochMilli(startTimestamp)
    val now = Instant.now()
    // The start and end passed to Duration.between depend on how now compares with startInstant.
    val duration = Duration.between(if (now.compareTo(startInstant) > 0) startInstant else now, startInstant)
    return format(duration)
}
