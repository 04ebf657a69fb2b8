/*
 * Splits a threeten Duration into fields and formats them as hh:mm:ss, as mm:ss, or through
 * formatDurationDhm with days, hours and minutes.
 */
package app.util

import org.threeten.bp.Duration
import app.ui3.formatDurationDhm

fun Duration.formatHms(): String {
    val hours = toHours()
    val withoutHours = minusHours(hours)
    val minutes = withoutHours.toMinutes()
    val seconds = withoutHours.minusMinutes(minutes).seconds
    // Example: 3725 seconds gives hours 1, minutes 2 and seconds 5, printed "01:02:05". Hours are
    // not capped at 24, and fractions of a second are dropped.
    return "%02d:%02d:%02d".format(hours, minutes, seconds)
}

fun Duration.formatDuration(htmlFormat: Boolean): String {
    val days = toDays()
    val withoutDays = minusDays(days)
    val hours = withoutDays.toHours()
    val minutes = withoutDays.minusHours(hours).toMinutes()
    // When requested, an all-zero duration is shown as one minute
    return formatDurationDhm(
        days,
        hours,
        if (htmlFormat && days == 0L && hours == 0L && minutes == 0L) 1L else minutes
    )
}

fun Duration.formatMinSec(): String {
    val minutes = toMinutes()
    val seconds = minusMinutes(minutes).seconds
    // Minutes are not capped at 60, so 3725 seconds prints "62:05".
    return "%02d:%02d".format(minutes, seconds)
}
