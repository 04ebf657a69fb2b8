package app.walletconnect

/**
 * Which wallet a session URI is built for: MetaMask's own link, or the plain `wc:` URI any wallet
 * opens.
 */
enum class WalletType {
    METAMASK,
    ALL,
}
