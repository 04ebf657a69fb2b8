package app.metamask

import app.walletconnect.WalletConnectProtocol
import java.net.URLEncoder

/**
 * Percent-encodes the whole WalletConnect URI so it stays a single query parameter value.
 */
fun WalletConnectProtocol.SessionInfo.buildMetaMaskUri(): String {
    val encoded: String = URLEncoder.encode(uri, "UTF-8")
    return "https://metamask.app.link/wc?uri=$encoded"
}
