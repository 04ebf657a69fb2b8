package app.twofa.result

/**
 * The user is done with the 2FA result step.
 */
object ContinueEvent : TwoFaEvent()
