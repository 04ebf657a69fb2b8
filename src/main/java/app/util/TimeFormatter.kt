package app.util

import Ti.d_2
import app.ui3.formatDurationDhm

fun d_2.formatHms(): String {
    val hours = x()
    val withoutHours = l(hours)
    val minutes = withoutHours.y()
    val seconds = withoutHours.m(minutes).j()
    // %02d pads to two digits but does not cap, so 125 hours prints as "125:00:00".
    return "%02d:%02d:%02d".format(hours, minutes, seconds)
}

fun d_2.formatDuration(htmlFormat: Boolean): String {
    val days = w()
    val withoutDays = k(days)
    val hours = withoutDays.x()
    val minutes = withoutDays.l(hours).y()
    // When requested, an all-zero duration is shown as one minute
    return formatDurationDhm(
        days,
        hours,
        if (htmlFormat && days == 0L && hours == 0L && minutes == 0L) 1L else minutes
    )
}

/**
 * Minutes are padded the same way but never capped, so 75 prints as "75".
 */
fun d_2.formatMinSec(): String {
    val minutes = y()
    val seconds = m(minutes).j()
    return "%02d:%02d".format(minutes, seconds)
}
