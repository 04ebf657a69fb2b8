package twofa

/**
 * The host of the 2FA setup screen; it continues the setup with the confirmed secret.
 */
interface ParcelableStateHolder {
    fun onSecretConfirmed(secret: String)
}
