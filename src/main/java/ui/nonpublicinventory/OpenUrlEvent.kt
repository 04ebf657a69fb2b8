/*
 * Carries the URL the router opens when the inventory button is clicked.
 */
package ui.nonpublicinventory

class OpenUrlEvent(val url: String) : InventoryUiEvent()
