/*
 * Builds one fixed screen state for a single history event when the view model is created, then
 * handles a close action and four click actions. The init block picks the header and detail
 * variants by operation type. CASH_DEPOSIT, CASH_WITHDRAW and CASHBACK get the balance variants,
 * and every other type gets the item variants. Currency and signed balance are worked out lazily
 * from the event's change list and used by both branches. Each click passes one string from the
 * event or the state to the repository's uploadFile in viewModelScope, and its success callback
 * emits a ShowMessageEffect.
 */
package com.garvetor.dmarketmobile.presentation.fragment.historyevent

import androidx.lifecycle.viewModelScope
import app.coroutines.UnitCallbacks
import app.zenlanix.BaseFragmentArgs
import app.zenlanix.CloseEvent
import app.zenlanix.ShowMessageEffect
import app.market.model.OperationType.*
import app.mvi2.BaseViewModel
import app.payment2.UploadRepository
import app.resources3.ResourceIds
import app.ui3.buildResourceUri
import app.ui3.calculateBalanceChange
import app.ui3.formatDateTimeMonthName
import app.ui3.formatSignedBalance
import app.ui3.getGameTitleResIds
import app.ui3.getHistoryEventStatusLabelResId
import app.ui3.getHistoryEventStatusStringResId
import app.ui3.getHistoryEventStatusTextColorResId
import app.ui3.getHistoryEventTypeIconResId
import app.ui3.getHistoryEventTypeLabelResId
import app.ui3.getHistoryEventTypeStringResId
import app.ui3.getSignedColorResId
import app.util.orZero
import com.garvetor.dmarketmobile.presentation.fragment.historyevent.HistoryEventViewState.Detail
import com.garvetor.dmarketmobile.presentation.fragment.historyevent.HistoryEventViewState.Header
import com.garvetor.dmarketmobile.model.HistoryEvent
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Takes the event to show and the repository used by the click actions. The state is assigned only
 * in init, so this class never rebuilds it for another event.
 */
class HistoryEventViewModel(
        private val historyEvent: HistoryEvent,
        private val historyEventInteractor: UploadRepository,
) : BaseViewModel<HistoryEventViewState, BaseFragmentArgs>() {

    /**
     * Currency of the first entry in changeList, or USD when the list is empty; it is computed
     * once, on first read.
     */
    private val currencyType by lazy { resolveCurrency() }
    /**
     * The result is nullable: null means no change was computed, and that removes the detail for
     * non-cash types. The first read also forces currencyType, because resolveBalance reads it.
     */
    private val balance by lazy { resolveBalance() }

    init {
        stateLiveData.value =
                HistoryEventViewState(
                        actionBarTitleResourceId = historyEvent.type.getHistoryEventTypeLabelResId(),
                        header =
                                when (historyEvent.type) {
                                    // This when is an expression with no else branch, so every
                                    // OperationType constant must be named here. A new constant
                                    // breaks compilation until it is put in one of the two groups.
                                    // SUBSCRIPTION_PURCHASE gets an empty title instead of the
                                    // subject. updatedAt is read as epoch milliseconds and shifted
                                    // into the device's default zone before formatting, so the
                                    // same event can show different text in different zones.
                                    UNKNOWN,
                                    DEPOSIT,
                                    WITHDRAW,
                                    SELL,
                                    PURCHASE,
                                    EXCHANGE,
                                    CHARGING_FEE,
                                    INSTANT_SELL,
                                    TARGET_CLOSED,
                                    SUBSCRIPTION_PURCHASE,
                                    FOUNDERS_MARK_USAGE,
                                    FOUNDERS_MARK_RETURN,
                                    ASSETS_MIGRATION,
                                    DMC_MIGRATION,
                                    USD_MIGRATION,
                                    OFFERS_MIGRATION,
                                    REFERRALS_MIGRATION,
                                    CRAFT_ASSET,
                                    USED_FOR_CRAFT_ASSET,
                                    OPEN_PACK,
                                    DROP_ASSET,
                                    AFFILIATE_CLAIM ->
                                            Header.Item(
                                                    cardColorResourceId = historyEvent.type.getHistoryEventTypeStringResId(),
                                                    typeDrawableResourceId = historyEvent.type.getHistoryEventTypeIconResId(),
                                                    title =
                                                            if (historyEvent.type == SUBSCRIPTION_PURCHASE) ""
                                                            else historyEvent.subject,
                                                    date = historyEventInteractor.uploadCache.formatDateTimeMonthName(ZonedDateTime.ofInstant(Instant.ofEpochMilli(historyEvent.updatedAt), ZoneId.systemDefault())),
                                            )

                                    // The cash types show the signed amount in the header. A null
                                    // balance becomes zero through orZero, so this header is
                                    // always built.
                                    CASH_DEPOSIT,
                                    CASH_WITHDRAW,
                                    CASHBACK ->
                                            Header.Balance(
                                                    textColorResourceId = balance.orZero().getSignedColorResId(),
                                                    delta = currencyType.formatSignedBalance(balance.orZero()),
                                                    date = historyEventInteractor.uploadCache.formatDateTimeMonthName(ZonedDateTime.ofInstant(Instant.ofEpochMilli(historyEvent.updatedAt), ZoneId.systemDefault())),
                                            )
                                },
                        detail =
                                when (historyEvent.type) {
                                    // Same grouping as the header, but a null balance gives a null
                                    // detail here instead of zero. The icon URL is looked up by
                                    // contractor id, and an unknown id gives an empty string.
                                    UNKNOWN,
                                    DEPOSIT,
                                    WITHDRAW,
                                    SELL,
                                    PURCHASE,
                                    EXCHANGE,
                                    CHARGING_FEE,
                                    INSTANT_SELL,
                                    TARGET_CLOSED,
                                    SUBSCRIPTION_PURCHASE,
                                    FOUNDERS_MARK_USAGE,
                                    FOUNDERS_MARK_RETURN,
                                    ASSETS_MIGRATION,
                                    DMC_MIGRATION,
                                    USD_MIGRATION,
                                    OFFERS_MIGRATION,
                                    REFERRALS_MIGRATION,
                                    CRAFT_ASSET,
                                    USED_FOR_CRAFT_ASSET,
                                    OPEN_PACK,
                                    DROP_ASSET,
                                    AFFILIATE_CLAIM ->
                                            balance?.let { balance ->
                                                Detail.Item(
                                                        typeColorResourceId = historyEvent.type.getHistoryEventTypeStringResId(),
                                                        typeDrawableResourceId = historyEvent.type.getHistoryEventTypeIconResId(),
                                                        iconUrl = getGameTitleResIds()[historyEvent.contractor.id]?.buildResourceUri().orEmpty(),
                                                        textColorResourceId = balance.getSignedColorResId(),
                                                        delta = currencyType.formatSignedBalance(balance),
                                                )
                                            }

                                    // The cash details do not use the balance. They show only the
                                    // contractor title with its first character title-cased, e.g.
                                    // "abc" becomes "Abc"; an empty title stays empty.
                                    CASH_DEPOSIT,
                                    CASH_WITHDRAW,
                                    CASHBACK ->
                                            Detail.Balance(
                                                    typeColorResourceId = historyEvent.type.getHistoryEventTypeStringResId(),
                                                    typeDrawableResourceId = historyEvent.type.getHistoryEventTypeIconResId(),
                                                    title = historyEvent.contractor.title.replaceFirstChar { it.titlecase() },
                                            )
                                },
                        statusColorResourceId = historyEvent.status.getHistoryEventStatusStringResId(),
                        statusDrawableResourceId = historyEvent.status.getHistoryEventStatusTextColorResId(),
                        statusStringResourceId = historyEvent.status.getHistoryEventStatusLabelResId(),
                        transactionId = historyEvent.id,
                        wallet1 = historyEvent.getWallet1(),
                        wallet2 = historyEvent.getWallet2(),
                )
    }

    /**
     * Posts CloseEvent as a one-off effect instead of changing the state.
     */
    fun onClose() {
        effects.value = CloseEvent
    }

    /**
     * Sends the event subject to uploadFile. Only a success callback is passed, so nothing in this
     * class reacts to a failure.
     */
    fun onFirstActionClicked() {
        historyEventInteractor.uploadFile(historyEvent.subject, viewModelScope, UnitCallbacks.ofSuccess(::onActionOneClicked))
    }

    private fun onActionOneClicked() {
        effects.value = ShowMessageEffect(ResourceIds.subjectMessage)
    }

    /**
     * Same flow with the transaction id; success shows transactionIdMessage instead.
     */
    fun onSecondActionClicked() {
        historyEventInteractor.uploadFile(historyEvent.id, viewModelScope, UnitCallbacks.ofSuccess(::onActionTwoClicked))
    }

    private fun onActionTwoClicked() {
        effects.value = ShowMessageEffect(ResourceIds.transactionIdMessage)
    }

    /**
     * Reads wallet1 from the current state, not from the event. If no state has been posted,
     * nothing is sent; wallet1 itself is never null.
     */
    fun onWallet1Clicked() {
        stateLiveData.value?.wallet1?.let {
            historyEventInteractor.uploadFile(it, viewModelScope, UnitCallbacks.ofSuccess(::onActionThreeClicked))
        }
    }

    private fun onActionThreeClicked() {
        effects.value = ShowMessageEffect(ResourceIds.walletMessage)
    }

    /**
     * wallet2 is null for deposit, withdraw and the cash types, so for them this click does
     * nothing. Success shows the same walletMessage as wallet1.
     */
    fun onWallet2Clicked() {
        stateLiveData.value?.wallet2?.let {
            historyEventInteractor.uploadFile(it, viewModelScope, UnitCallbacks.ofSuccess(::onSecondaryActionClicked))
        }
    }

    private fun onSecondaryActionClicked() {
        effects.value = ShowMessageEffect(ResourceIds.walletMessage)
    }

    /**
     * DEPOSIT, CASH_DEPOSIT and CASHBACK use the to address, and every other type uses from. For
     * example, SELL and WITHDRAW both give from.
     */
    private fun HistoryEvent.getWallet1(): String {
        return when (type) {
            DEPOSIT,
            CASH_DEPOSIT,
            CASHBACK -> to

            else -> from
        }
    }

    /**
     * Gives to for every type not listed. SELL therefore has wallet1 = from and wallet2 = to,
     * while DEPOSIT has wallet1 = to and no second wallet.
     */
    private fun HistoryEvent.getWallet2(): String? {
        return when (type) {
            DEPOSIT,
            WITHDRAW,
            CASH_DEPOSIT,
            CASH_WITHDRAW,
            CASHBACK -> null

            else -> to
        }
    }

    /**
     * Only the first change is read, so a list that mixes currencies is formatted in the first
     * entry's currency.
     */
    private fun resolveCurrency(): CurrencyType {
        return historyEvent.changeList.firstOrNull()?.currencyType ?: CurrencyType.USD
    }

    /**
     * Passes the whole change list with the chosen currency. The nullable result drives orZero in
     * the header and the null check in the detail.
     */
    private fun resolveBalance(): Long? {
        return currencyType.calculateBalanceChange(historyEvent.changeList)
    }
}
