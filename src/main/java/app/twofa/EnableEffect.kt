package app.twofa

/**
 * The code step of enabling 2FA is left: the setup step shows again.
 */
object EnableEffect : Effect()
