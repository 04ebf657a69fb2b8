/*
 * Declares the buy screen's operations, which come in two shapes. One-shot work takes the caller's
 * CoroutineScope and a ResultHandler and returns a Job, so the caller sets its lifetime and can
 * cancel it. The observe calls and startObserving take a scope and a callback and return nothing,
 * so cancelling that scope is the only way to stop them. observeBalance hands over the same
 * nullable country and option types that depositFunds takes, so a caller can pass the latest
 * observed pair straight through.
 */
package domain

import app.coroutines.ResultHandler
import app.currency4.SplitPrice
import app.market.model.PaymentState
import app.market.model.User2
import app.market.model.UserBalance
import com.garvetor.dmarketmobile.model.ListOptions
import com.garvetor.dmarketmobile.model.PaymentCountry
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.google.android.gms.wallet.PaymentData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The buy screen's work: the items to buy, their prices, the user and balance, the purchase and
 * the Google Pay top-up. Implemented by PurchaseManager.
 */
interface BuyInteractor {

    /**
     * Pairs list options with a search title; a null title means no title is given.
     */
    data class FilterData(
        val listOptions: ListOptions,
        val searchTitle: String?,
    )

    /**
     * One Google Pay top-up in one value: allowedPaymentMethods may be null, and amount is a whole
     * Long rather than a formatted price.
     */
    data class GooglePayData(
        val variantKey: String,
        val paymentMethod: PaymentMethod,
        val allowedPaymentMethods: String?,
        val amount: Long,
    )

    /**
     * Each load call here follows the same shape: the outcome goes to result, and the returned Job
     * belongs to the given scope.
     */
    fun loadTrades(scope: CoroutineScope, result: ResultHandler): Job

    fun startObserving(scope: CoroutineScope, observer: (User2) -> Unit)

    fun observeUserBalance(scope: CoroutineScope, observer: (UserBalance) -> Unit)

    /**
     * Either argument may be null, so the observer must handle a missing country or payment
     * option.
     */
    fun observeBalance(scope: CoroutineScope, observer: (PaymentCountry?, PaymentState?) -> Unit)

    fun loadListings(isSingleItem: Boolean, source: Source, scope: CoroutineScope, result: ResultHandler): Job

    fun loadCountries(scope: CoroutineScope, result: ResultHandler): Job

    fun loadAvatar(userId: String, scope: CoroutineScope, result: ResultHandler): Job

    fun loadKycState(scope: CoroutineScope, result: ResultHandler): Job

    fun loadWallet(scope: CoroutineScope, result: ResultHandler): Job

    fun depositFunds(
        isSingleItem: Boolean,
        source: Source,
        paymentCountry: PaymentCountry?,
        paymentOption: PaymentState?,
        scope: CoroutineScope,
        result: ResultHandler,
    ): Job

    fun makePayment(
        scope: CoroutineScope,
        paymentMethod: PaymentMethod,
        amount: Long,
        itemFieldValueMap: Map<String, String>,
        browserDataMap: Map<String, String>?,
        verve: String?,
        result: ResultHandler,
    ): Job

    /**
     * Takes the price already formatted as text, unlike makePayment, which takes a Long amount;
     * the country and currency are passed as codes.
     */
    fun loadPaymentDataTask(
        scope: CoroutineScope,
        merchantName: String,
        gatewayId: String,
        countryCode: String,
        currencyCode: String,
        priceFormatted: String,
        result: ResultHandler,
    ): Job

    /**
     * Takes the PaymentData that the Google Pay API returns.
     */
    fun parseGooglePayToken(scope: CoroutineScope, data: PaymentData, result: ResultHandler): Job

    /**
     * A withdrawal is addressed by payment method, while sendFunds below is addressed by payment
     * country; both take the amount as a Long.
     */
    fun withdrawFunds(
        scope: CoroutineScope,
        paymentMethod: PaymentMethod,
        currencyType: CurrencyType,
        withdrawAmount: Long,
        result: ResultHandler,
    ): Job

    fun sendFunds(
        scope: CoroutineScope,
        paymentCountry: PaymentCountry,
        currencyType: CurrencyType,
        withdrawAmount: Long,
        result: ResultHandler,
    ): Job

    fun setSource(isReset: Boolean, source: Source)

    fun reset()

    fun clearSession(scope: CoroutineScope)

    fun observeListings(isSingleItem: Boolean, source: Source, scope: CoroutineScope)

    /**
     * The observer gets one SplitPrice per currency, keyed by CurrencyType.
     */
    fun observeItemsPrice(
        isSingleItem: Boolean,
        source: Source,
        scope: CoroutineScope,
        observer: (Map<CurrencyType, SplitPrice>) -> Unit,
    )
}
