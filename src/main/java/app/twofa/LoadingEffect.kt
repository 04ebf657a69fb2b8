package app.twofa

/**
 * A 2FA request starts: the error message is taken down.
 */
object LoadingEffect : Effect()
