/*
 * Sell navigation event naming a SellStatus screen, with an optional bundle and a back-stack flag
 * that defaults to false.
 */
package app.sell

import android.os.Bundle
import com.garvetor.dmarketmobile.presentation.fragment.sell.SellStatus

class SellFragmentRoute(
    val screen: SellStatus,
    val bundle: Bundle? = null,
    val clearBackStack: Boolean = false
) : SellNavigation()
