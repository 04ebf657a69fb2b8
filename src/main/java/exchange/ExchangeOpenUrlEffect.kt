/*
 * Effect asking the exchange screen to open the given URL.
 */
package exchange

internal class ExchangeOpenUrlEffect(val url: String) : ExchangeEffect()
