/*
 * Event that asks the review screen to open the carried URL.
 */
package review

internal class OpenUrlEvent(
    val targetUrl: String,
) : ReviewEvent
