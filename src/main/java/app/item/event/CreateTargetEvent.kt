package app.item.event

/**
 * Asks the view to open the legacy target creation from the market.
 */
class CreateTargetEvent : ScreenEvent()
