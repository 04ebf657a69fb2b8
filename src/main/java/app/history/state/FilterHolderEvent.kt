/*
 * Sealed root of filter holder events, separate from the MyItemsEvent hierarchy.
 */
package app.history.state

internal sealed class FilterHolderEvent
