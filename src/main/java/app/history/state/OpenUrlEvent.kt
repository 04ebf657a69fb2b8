/*
 * Event asking the filter holder listener to open the given URL.
 */
package app.history.state

internal class OpenUrlEvent(
    val url: String,
) : MyItemsEvent()
