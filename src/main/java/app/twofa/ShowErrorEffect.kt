package app.twofa

/**
 * A 2FA request failed. Only a failed status load (isForSettings) can be retried.
 */
class ShowErrorEffect(isForSettings: Boolean) : Effect() {
    val hasRetry: Boolean = isForSettings
}
