/*
 * Loads withdraw items through the trade manager only for the exchange-market-items holder type;
 * every other type yields an empty list.
 */
package app.payment2

import com.garvetor.dmarketmobile.model.FilterHolderType
import kotlinx.coroutines.CoroutineScope

private class ExchangeItemsFetch(
    private val interactor: MarketplaceInteractor,
    private val type: FilterHolderType
) {
    suspend operator fun invoke(scope: CoroutineScope) =
        when (type) {
            FilterHolderType.EXCHANGE_MARKET_ITEMS -> interactor.tradeManager.loadWithdraw()
            else -> emptyList<Any>()
        }
}
