/*
 * Models a WalletConnect session as idle, failed with an optional message, or connected with an
 * optional URI.
 */
package app.walletconnect.session

sealed class WalletConnectState {
    class Idle : WalletConnectState()

    class Error(val message: String?) : WalletConnectState()

    class Connected(val uri: String?) : WalletConnectState()
}
