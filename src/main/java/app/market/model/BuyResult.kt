package app.market.model

import com.garvetor.dmarketmobile.model.currency.CurrencyType

/**
 * Empty carries no data; Success holds the spent amount with separate success and error lists per
 * source.
 */
sealed class BuyResult {
    data class Success(
        val buyTransaction: BuyTransaction,
        val currencyType: CurrencyType,
        val spend: Long,
        val dmSuccessItemList: List<Any?>,
        val dmErrorItemList: List<Any?>,
        val p2pSuccessItemList: List<Any?>,
        val p2pErrorItemList: List<Any?>,
        var itemGameIdList: List<Any?>
    ): BuyResult()

    object Empty: BuyResult()
}
