/*
 * Declares the contract for a market data source. One-shot operations (loads, fund moves, gift
 * redemption, transfers, payments, searches) take a CoroutineScope and an AsyncHandler and return
 * the Job started in that scope, so callers can cancel it while results go to the handler.
 * Observation methods instead take a scope and a callback, return nothing, and push untyped values
 * to the callback. Several calls take a personal flag plus a Source, the same pair that setSource
 * and subscribe accept.
 */
package app.payment2

import app.coroutines.AsyncHandler
import com.google.android.gms.wallet.PaymentData
import app.market.model.PaymentState
import com.garvetor.dmarketmobile.model.ListOptions
import com.garvetor.dmarketmobile.model.PaymentCountry
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface MarketSource {
    /**
     * The callback receives two values typed as Any, so callers must cast them; the signature
     * fixes neither their types nor what each position holds.
     */
    fun observeBalance(scope: CoroutineScope, observer: (Any, Any) -> Unit)

    fun refresh(scope: CoroutineScope)

    fun loadTrades(scope: CoroutineScope, handler: AsyncHandler): Job

    fun loadListings(
        personal: Boolean,
        source: Source,
        scope: CoroutineScope,
        handler: AsyncHandler,
    ): Job

    fun observeListings(
        personal: Boolean,
        source: Source,
        scope: CoroutineScope,
        observer: (Any) -> Unit,
    )

    fun startObserving(scope: CoroutineScope, observer: (Any) -> Unit)

    /**
     * Takes the same callback shape as startObserving.
     */
    fun stopObserving(scope: CoroutineScope, observer: (Any) -> Unit)

    fun setSource(personal: Boolean, source: Source)

    fun subscribe(personal: Boolean, source: Source, scope: CoroutineScope)

    fun sendFunds(
        scope: CoroutineScope,
        paymentCountry: PaymentCountry,
        currencyType: CurrencyType,
        value: Long,
        handler: AsyncHandler,
    ): Job

    fun withdrawFunds(
        scope: CoroutineScope,
        paymentMethod: PaymentMethod,
        currencyType: CurrencyType,
        value: Long,
        handler: AsyncHandler,
    ): Job

    fun redeemGift(
        code: String,
        scope: CoroutineScope,
        handler: AsyncHandler,
    ): Job

    /**
     * The five String parameters are told apart only by position, so a swapped argument still
     * compiles; callers must keep the declared order.
     */
    fun createTransfer(
        scope: CoroutineScope,
        value1: String,
        value2: String,
        value3: String,
        value4: String,
        value5: String,
        handler: AsyncHandler,
    ): Job

    fun depositFunds(
        personal: Boolean,
        source: Source,
        paymentCountry: PaymentCountry,
        paymentState: PaymentState,
        scope: CoroutineScope,
        handler: AsyncHandler,
    ): Job

    /**
     * params and additionalParams share the type Map<String, String>, so passing them in the wrong
     * order is not caught at compile time.
     */
    fun makePayment(
        scope: CoroutineScope,
        paymentMethod: PaymentMethod,
        amount: Long,
        params: Map<String, String>,
        additionalParams: Map<String, String>,
        orderId: String,
        handler: AsyncHandler,
    ): Job

    fun loadWallet(scope: CoroutineScope, handler: AsyncHandler): Job

    fun loadPaymentMethods(scope: CoroutineScope, handler: AsyncHandler): Job

    fun loadCountries(scope: CoroutineScope, handler: AsyncHandler): Job

    /**
     * Unlike the other operations, this takes no scope or handler and returns nothing.
     */
    fun reset()

    fun searchTrades(
        scope: CoroutineScope,
        data: PaymentData,
        handler: AsyncHandler,
    ): Job

    /**
     * searchTitle is nullable, so a filter may carry list options with no title.
     */
    data class FilterData(
        val listOptions: ListOptions,
        val searchTitle: String?,
    )

    /**
     * Holds the allowed payment methods as a raw JSON string rather than a parsed structure, and
     * the amount as a Long, like the value in sendFunds and withdrawFunds.
     */
    data class GooglePayData(
        val gatewayId: String,
        val paymentMethod: PaymentMethod,
        val allowedPaymentMethodsJson: String,
        val amount: Long,
    )
}
