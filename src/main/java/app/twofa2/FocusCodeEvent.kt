package app.twofa2

/**
 * Takes the focus (and the keyboard) off the code field.
 */
object FocusCodeEvent : TwoFaEvent()
