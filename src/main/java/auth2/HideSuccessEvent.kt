/*
 * An immutable MarketSource event that carries a single Duration, the delay.
 */
package auth2

import kotlin.time.Duration

data class HideSuccessEvent(val delay: Duration) : MarketSource
