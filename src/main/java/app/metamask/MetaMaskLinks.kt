/*
 * Builds a MetaMask link by URL-encoding the session's WalletConnect URI into the uri query
 * parameter.
 */
package app.metamask

import org.walletconnect.Session
import java.net.URLEncoder

fun Session.Config.buildMetaMaskUri(): String {
    val encoded: String = URLEncoder.encode(toWCUri(), "UTF-8")
    return "https://metamask.app.link/wc?uri=$encoded"
}
