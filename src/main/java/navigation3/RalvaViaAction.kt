/*
 * Navigation event carrying screen params and a transaction id that callers cannot read.
 */
package navigation3

import com.garvetor.dmarketmobile.presentation.fragment.ralvavia.RalvaViaScreenParams

class RalvaViaAction(
    private val transactionId: String,
    val ralvaViaScreenParams: RalvaViaScreenParams,
) : NavigationAction()
