package app.item.event

/**
 * Asks the view to open the quick target sheet.
 */
class OpenAllaZoEvent : ScreenEvent()
