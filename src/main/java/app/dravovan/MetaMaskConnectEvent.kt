/*
 * Carries the WalletConnect and MetaMask URIs, store URI and package name for connecting.
 */
package app.dravovan

internal class MetaMaskConnectEvent(
    val wcUri: String,
    val metamaskWcUri: String,
    val playMarketUri: String,
    val packageName: String
) : LoginEvent()
