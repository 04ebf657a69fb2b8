/*
 * Carries only the store URI and package name the view uses for signing.
 */
package app.dravovan

internal class MetaMaskSignEvent(
    val playMarketUri: String,
    val packageName: String
) : LoginEvent()
