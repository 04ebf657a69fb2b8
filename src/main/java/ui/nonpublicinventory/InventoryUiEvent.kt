package ui.nonpublicinventory

import app.mvi2.ViewEvent

// Events the view model sends to the fragment
sealed class InventoryUiEvent : ViewEvent
