package app.twofa

/**
 * The 2FA screen is left.
 */
object NavigateBackEffect : Effect()
