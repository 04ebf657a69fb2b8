/*
 * Holds optional display metadata and a required bridge URL for a WalletConnect session.
 */
package app.walletconnect.session

data class WalletConnectConfigMeta(
    val url: String?,
    val name: String?,
    val description: String?,
    val image: String?,
    val bridgeUrl: String,
)
