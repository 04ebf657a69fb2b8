package com.garvetor.dmarketmobile.presentation.fragment.historyevent

import androidx.lifecycle.viewModelScope
import app.coroutines.UnitCallbacks
import app.zenlanix.CloseEvent
import app.zenlanix.ShowMessageEffect
import app.market.model.OperationType.*
import app.mvi2.BaseViewModel
import app.payment2.UploadRepository
import app.resources3.ResourceIds
import delegates.createLazy
import ui.buildResourceUri
import ui.calculateBalanceChange
import ui.formatDateTimeMonthName
import ui.formatSignedBalance
import ui.getGameTitleResIds
import ui.getHistoryEventStatusLabelResId
import ui.getHistoryEventStatusStringResId
import ui.getHistoryEventStatusTextColorResId
import ui.getHistoryEventTypeIconResId
import ui.getHistoryEventTypeLabelResId
import ui.getHistoryEventTypeStringResId
import ui.getSignedColorResId
import util.orZero
import com.garvetor.dmarketmobile.model.HistoryEvent
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

class HistoryEventViewModel(
        private val historyEvent: HistoryEvent,
        private val historyEventInteractor: UploadRepository,
) : BaseViewModel<HistoryEventViewState, BaseFragmentArgs>() {

    /**
     * Declared before balance because resolveBalance reads currencyType. Both are lazy, so each is
     * computed once on first use in init.
     */
    private val currencyType by createLazy { resolveCurrency() }
    private val balance by createLazy { resolveBalance() }

    init {
        // State is built once from the event and never rebuilt. Both whens are exhaustive over the
        // operation type, so a new type will not compile until it is mapped in header and detail
        // alike.
        stateLiveData.value =
                HistoryEventViewState(
                        actionBarTitleResourceId = historyEvent.type.getHistoryEventTypeLabelResId(),
                        header =
                                when (historyEvent.type) {
                                    // Non-cash types get a card header. SUBSCRIPTION_PURCHASE gets
                                    // an empty title instead of the subject. The date comes from
                                    // updatedAt (epoch millis), shown in the device's default time
                                    // zone.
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
                                                    date = historyEventInteractor.dateFormat.formatDateTimeMonthName(ZonedDateTime.ofInstant(Instant.ofEpochMilli(historyEvent.updatedAt), ZoneId.systemDefault())),
                                            )

                                    // Cash types put the signed amount in the header. A null
                                    // balance is shown as zero here rather than dropped.
                                    CASH_DEPOSIT,
                                    CASH_WITHDRAW,
                                    CASHBACK ->
                                            Header.Balance(
                                                    textColorResourceId = balance.orZero().getSignedColorResId(),
                                                    delta = currencyType.formatSignedBalance(balance.orZero()),
                                                    date = historyEventInteractor.dateFormat.formatDateTimeMonthName(ZonedDateTime.ofInstant(Instant.ofEpochMilli(historyEvent.updatedAt), ZoneId.systemDefault())),
                                            )
                                },
                        detail =
                                when (historyEvent.type) {
                                    // For non-cash types a null balance yields a null detail, so
                                    // the detail block is absent rather than showing zero. iconUrl
                                    // is empty when the contractor id has no game title resource.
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

                                    // No amount here because the header already carries it for
                                    // these types.
                                    CASH_DEPOSIT,
                                    CASH_WITHDRAW,
                                    CASHBACK ->
                                            Detail.Balance(
                                                    typeColorResourceId = historyEvent.type.getHistoryEventTypeStringResId(),
                                                    typeDrawableResourceId = historyEvent.type.getHistoryEventTypeIconResId(),
                                                    title = historyEvent.contractor.name.capitalize(),
                                            )
                                },
                        statusColorResourceId = historyEvent.status.getHistoryEventStatusStringResId(),
                        statusDrawableResourceId = historyEvent.status.getHistoryEventStatusTextColorResId(),
                        statusStringResourceId = historyEvent.status.getHistoryEventStatusLabelResId(),
                        transactionId = historyEvent.itemId,
                        wallet1 = historyEvent.getWallet1(),
                        wallet2 = historyEvent.getWallet2(),
                )
    }

    fun onClose() {
        effectLiveData.value = CloseEvent
    }

    fun onFirstActionClicked() {
        // The callback runs onActionOneClicked, which posts the subject message. Passing
        // viewModelScope ties any work launched in it to this ViewModel's lifetime.
        historyEventInteractor.uploadFile(historyEvent.subject, viewModelScope, UnitCallbacks.FACTORY.create(::onActionOneClicked))
    }

    private fun onActionOneClicked() {
        effectLiveData.value = ShowMessageEffect(ResourceIds.subjectMessage)
    }

    fun onSecondActionClicked() {
        historyEventInteractor.uploadFile(historyEvent.itemId, viewModelScope, UnitCallbacks.FACTORY.create(::onActionTwoClicked))
    }

    private fun onActionTwoClicked() {
        effectLiveData.value = ShowMessageEffect(ResourceIds.transactionIdMessage)
    }

    fun onWallet1Clicked() {
        // Reads the wallet from the current state, not the event, so this does nothing until the
        // state has been set.
        stateLiveData.value?.wallet1?.let {
            historyEventInteractor.uploadFile(it, viewModelScope, UnitCallbacks.FACTORY.create(::onActionThreeClicked))
        }
    }

    private fun onActionThreeClicked() {
        effectLiveData.value = ShowMessageEffect(ResourceIds.walletMessage)
    }

    fun onWallet2Clicked() {
        stateLiveData.value?.wallet1?.let {
            historyEventInteractor.uploadFile(it, viewModelScope, UnitCallbacks.FACTORY.create(::onSecondaryActionClicked))
        }
    }

    private fun onSecondaryActionClicked() {
        effectLiveData.value = ShowMessageEffect(ResourceIds.walletMessage)
    }

    /**
     * Deposit-like types (DEPOSIT, CASH_DEPOSIT, CASHBACK) show the receiving address; every other
     * type shows the sender.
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
     * Null for deposit and withdrawal types, which carry one wallet. Every other type also shows
     * the receiving side.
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
     * Only the first change's currency is used. An empty changeList falls back to USD.
     */
    private fun resolveCurrency(): CurrencyType {
        return historyEvent.changeList.firstOrNull()?.currencyType ?: CurrencyType.USD
    }

    /**
     * May return null. Header.Balance treats null as zero, while non-cash types then get no
     * Detail.
     */
    private fun resolveBalance(): Long? {
        return currencyType.calculateBalanceChange(historyEvent.changeList)
    }
}
