package twofa

/**
 * The secret was verified: a confirmation message is shown.
 */
object CacheResultFailure : SetupEvent()
