/*
 * Effect asking the exchange screen to switch screen, with optional arguments.
 */
package exchange

import android.os.Bundle
import com.garvetor.dmarketmobile.presentation.fragment.exchange.ExchangeScreen

internal class NavigateEffect(
    val screen: ExchangeScreen,
    val bundle: Bundle? = null
) : ExchangeEffect()
