package elvolor

/**
 * Takes the focus off the email field, which hides the keyboard and checks the email again.
 */
object FocusRequestEvent : ScreenEvent
