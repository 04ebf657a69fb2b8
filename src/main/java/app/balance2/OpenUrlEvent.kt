/*
 * Event carrying a URL that the USD balance screen opens with openCustomTab.
 */
package app.balance2

class OpenUrlEvent(val url: String) : BalanceUsdEvent()
