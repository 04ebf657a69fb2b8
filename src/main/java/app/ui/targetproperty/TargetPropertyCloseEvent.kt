package app.ui.targetproperty

/** The target property screen closes without handing a value back. */
object TargetPropertyCloseEvent : PropertyBase()
