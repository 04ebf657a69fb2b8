/*
 * Event switching the pager to a tab, optionally with animated scrolling.
 */
package app.history.state

internal class ScreenSelectedEvent(
    val screen: MyItemsTab,
    val animated: Boolean,
) : MyItemsEvent()
