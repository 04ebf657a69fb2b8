package ui.nonpublicinventory

/**
 * Shows the explanation of the non-public inventory.
 */
object InfoEvent : InventoryUiEvent()
