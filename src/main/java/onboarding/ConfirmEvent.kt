package onboarding

/**
 * The user confirmed: the sheet closes.
 */
object ConfirmEvent : OpenFilterEvent()
