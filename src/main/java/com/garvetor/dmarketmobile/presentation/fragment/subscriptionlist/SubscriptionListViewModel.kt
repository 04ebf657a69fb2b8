/*
 * Loads the market subscriptions, the user's own subscriptions and the cashback amount through the
 * interactor, caches them here, and rebuilds one flat element list for the screen. Init sets an
 * empty state, then starts observing the balance and runs the first load. Each load cancels the
 * previous job, and a successful result replaces all caches before buildItems runs. Clicks turn
 * into view events. A successful cashback withdrawal or a subscription returned from the
 * subscription screen clears the caches and reloads. Every state update copies the current
 * viewState value, which init sets first so those copies have something to work on.
 */
package com.garvetor.dmarketmobile.presentation.fragment.subscriptionlist

import analytics.Analytics2
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.coroutines.FourTuple
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import com.garvetor.dmarketmobile.model.MarketSubscription
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import events.SubscriptionListViewEvent
import formatting.formatDateDottedUs
import formatting.formatTimeHourMinuteUs
import interactors.SubscriptionListInteractor
import kotlinx.coroutines.Job
import app.subscription.success.SubscriptionSuccessListener
import logging.Logger
import app.market.model.UserBalance
import market.UserSubscription
import app.mvi2.BaseViewModel
import com.garvetor.dmarketmobile.R
import app.filter.label.TextState
import util.unboxFloatOrZero
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

internal class SubscriptionListViewModel(
    private val subscriptionListInteractor: SubscriptionListInteractor,
    private val analytics: Analytics2,
) : BaseViewModel<SubscriptionListViewState, SubscriptionListEvent>(),
    SubscriptionSuccessListener {

    /**
     * Keyed by subscriptionId and fully replaced on each successful load; it resolves clicked ids
     * and gives each user subscription its cashback percent.
     */
    private val marketSubscriptionsById = mutableMapOf<String, MarketSubscription>()
    /**
     * Whether this list is empty decides where the cashback row, the progress rows and the player
     * card go in the built list.
     */
    private val userSubscriptions = mutableListOf<UserSubscription>()
    /**
     * Null is treated by buildItems as 0 USD.
     */
    private var cashbackPair: Pair<CurrencyType, Long>? = null

    /**
     * Held so that a new load can cancel the one still running.
     */
    private var subscriptionsJob: Job? = null

    /**
     * Set only from a load result, so until the first load succeeds every subscription click shows
     * the auth prompt.
     */
    private var isUserLoggedIn: Boolean = false

    init {
        // This must run before the balance observer and the first load, because their state
        // updates only copy an existing value.
        viewState.value = SubscriptionListViewState(
            balance = "",
            isLoadingShown = false,
            elementList = emptyList(),
        )
        // Balance updates arrive through onBalanceChanged independently of subscription loads.
        subscriptionListInteractor.observeBalance(viewModelScope, ::onBalanceChanged)
        loadSubscriptions()
    }

    override fun onResume() {
        viewEvent.value = SubscriptionListViewEvent.TrackScreen
    }

    override fun onPause() {
        // no-op
    }

    override fun onDestroy() {
        // no-op
    }

    fun onInfoClick() {
        viewEvent.value = SubscriptionListViewEvent.OpenInfo
    }

    fun onElementClick(elementId: String) {
        // Only the "cashback" element reacts; every other id is ignored.
        when (elementId) {
            "cashback" -> withdrawCashback()
        }
    }

    fun onSubscriptionClick(elementId: String) {
        if (isUserLoggedIn) {
            // An id missing from the map, such as "subscription_player", does nothing.
            marketSubscriptionsById[elementId]?.let { marketSubscription ->
                viewEvent.value = SubscriptionListViewEvent.OpenSubscription(marketSubscription)
            }
        } else {
            viewEvent.value = SubscriptionListViewEvent.ShowAuthRequired
        }
    }

    fun onFragmentResult(destinationId: Int, result: Bundle) {
        Logger.info("destination = %s, result = %s", destinationId, result)

        // Results from other destinations, or a Bundle without the key, change nothing.
        if (destinationId == R.id.subscriptionDestination) {
            result.getParcelable<MarketSubscription>("market_subscription")?.let { marketSubscription ->
                clearState()
                viewEvent.value = SubscriptionListViewEvent.SubscriptionChosen(marketSubscription)
            }
        }
    }

    fun reload() {
        loadSubscriptions()
    }

    /**
     * Emptying the caches first means clicks resolve nothing until the reload succeeds, and a
     * failed reload leaves no old data behind.
     */
    private fun clearState() {
        marketSubscriptionsById.clear()
        userSubscriptions.clear()
        cashbackPair = null
        loadSubscriptions()
    }

    /**
     * Only the USD entry is shown; an update without USD keeps the previous balance text.
     */
    private fun onBalanceChanged(userBalance: UserBalance) {
        userBalance.balanceMap[CurrencyType.USD]?.let { balanceAmount ->
            viewState.value?.let { state ->
                val balance = CurrencyType.USD.formatValueWithSign(balanceAmount)
                viewState.value = state.copy(balance = balance)
            }
        }
    }

    /**
     * The result is ordered: cashback row (if shown), explanation, progress rows for the user's
     * subscriptions, the player card when there are no user subscriptions, market cards with
     * subscribed ones first, and the player card at the end when the user has subscriptions.
     */
    private fun buildItems(): List<SubscriptionListViewState.Element> {
        val isEmpty = userSubscriptions.isEmpty()
        val (currency, amount) = cashbackPair ?: (CurrencyType.USD to 0L)

        val elements = mutableListOf<SubscriptionListViewState.Element>()

        // The row appears when the user has subscriptions or the amount is positive, and it is
        // enabled only when the amount is strictly above currency.minimalCashback.
        if (!isEmpty || amount > 0) {
            elements += SubscriptionListViewState.Element.Cashback(
                id = "cashback",
                amount = currency.formatWithSign(amount, true),
                isEnabled = amount > currency.minimalCashback,
            )
        }

        // Both branches add the explanation; only the non-empty branch adds progress rows after
        // it.
        if (isEmpty) {
            elements += SubscriptionListViewState.Element.Explanation(id = "explanation")
        } else {
            elements += SubscriptionListViewState.Element.Explanation(id = "explanation")

            userSubscriptions.forEach { userSubscription ->
                val marketSubscription = marketSubscriptionsById[userSubscription.subscriptionId]

                // A user subscription with no matching market entry shows 0 percent.
                val cashbackPercentage = unboxFloatOrZero(marketSubscription?.cashbackPercent)
                val now = Instant.now().toEpochMilli()
                // max is the whole number of days in the full period; left is the remaining whole
                // days plus one. For example, an end 2.5 days away gives 2 + 1 = 3, and with a
                // 30-day period the bar value is 3 / 30 = 0.1.
                val max = Duration.ofMillis(userSubscription.dateEnd - userSubscription.dateStart).toDays()
                val left = Duration.ofMillis(userSubscription.dateEnd - now).toDays() + 1

                elements += SubscriptionListViewState.Element.UserSubscription(
                    id = userSubscription.id,
                    title = TextState.StringResTemplate(
                        stringId = R.string.userSubscriptionTitle,
                        args = arrayOf(
                            TextState.CharSequenceText(
                                if (cashbackPercentage.compareTo(cashbackPercentage.toInt()) == 0) {
                                    // Whole values drop the decimal part: 5.0 shows "5", 2.5 shows
                                    // "2.5".
                                    cashbackPercentage.toInt().toString()
                                } else {
                                    cashbackPercentage.toString()
                                }
                            ),
                        ),
                    ),
                    current = if (userSubscription.turnoverThresholdCurrencyType == userSubscription.turnoverThresholdLimitCurrencyType) {
                        // The turnover ratio is computed only when both amounts share a currency
                        // type; for example, 50 of 200 gives 0.25. Otherwise the bar shows full.
                        userSubscription.turnoverThresholdAmount.toFloat() / userSubscription.turnoverThresholdLimitAmount.toFloat()
                    } else {
                        1f
                    },
                    description = TextState.StringResTemplate(
                        stringId = R.string.userSubscriptionTurnover,
                        args = arrayOf(
                            TextState.CharSequenceText(userSubscription.turnoverThresholdCurrencyType.formatWithSign(userSubscription.turnoverThresholdAmount, true)),
                            TextState.CharSequenceText(userSubscription.turnoverThresholdLimitCurrencyType.formatWithSign(userSubscription.turnoverThresholdLimitAmount, true)),
                        ),
                    ),
                    max = left.toFloat() / max,
                    left = TextState.CharSequenceText(left.toString()),
                )
            }
        }

        // With no user subscriptions, the player card goes before the market list and is marked as
        // a user subscription.
        if (isEmpty) {
            elements += subscriptionPlayerItem(true)
        }

        // Subscriptions the user already has come first
        val comparator = Comparator<MarketSubscription> { s1, s2 ->
            val isSubscribed1 = userSubscriptions.any { it.subscriptionId == s1.subscriptionId }
            val isSubscribed2 = userSubscriptions.any { it.subscriptionId == s2.subscriptionId }

            if (isSubscribed1 && !isSubscribed2) {
                -1
            } else if (!isSubscribed1 && isSubscribed2) {
                1
            } else {
                0
            }
        }

        // sortedWith is stable and mutableMapOf keeps insertion order, so cards within each group
        // keep the order of the loaded list.
        marketSubscriptionsById.values.sortedWith(comparator).forEach { marketSubscription ->
            val isSubscribed = userSubscriptions.any { it.subscriptionId == marketSubscription.subscriptionId }

            // A date is kept only if it is still in the future and the subscription is blocked;
            // otherwise the card has no unlock text.
            val unlockDate = marketSubscription.dateUnblock
                ?.takeIf { it > Instant.now().toEpochMilli() && marketSubscription.isBlocked }

            // The time is converted in the device's time zone and split into date and time
            // strings; with no date, both are null.
            val (date, time) = unlockDate?.let { millis ->
                LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault())
            }.let { dateTime ->
                dateTime?.let {
                    Pair(
                        it.formatDateDottedUs(),
                        it.formatTimeHourMinuteUs(),
                    )
                } ?: Pair(null, null)
            }

            // isEnabled and isUserSubscription both reflect whether the user already holds this
            // subscription.
            elements += SubscriptionListViewState.Element.Subscription(
                id = marketSubscription.subscriptionId,
                isEnabled = isSubscribed,
                isUserSubscription = isSubscribed,
                title = TextState.CharSequenceText(marketSubscription.subscriptionName),
                icon = marketSubscription.priceCurrency.drawableResourceId,
                price = TextState.CharSequenceText(marketSubscription.priceWithDiscountCurrency.formatValueToString(marketSubscription.priceWithDiscountAmount)),
                previousPrice = marketSubscription.priceCurrency.formatValueToString(marketSubscription.priceAmount),
                length = TextState.StringResTemplate(
                    stringId = R.string.subscriptionLength,
                    args = arrayOf(TextState.CharSequenceText(marketSubscription.subscriptionPeriod.toString())),
                ),
                requirementText = TextState.StringResTemplate(
                    stringId = R.string.subscriptionRequirement,
                    args = arrayOf(TextState.CharSequenceText(marketSubscription.turnoverCurrency.formatWithSign(marketSubscription.turnoverAmount, true))),
                ),
                subscriptionText = TextState.StringResTemplate(
                    stringId = R.string.subscriptionCashback,
                    args = arrayOf(TextState.CharSequenceText(
                        marketSubscription.cashbackPercent.let {
                            // Uses the same whole-number trimming as the progress row title.
                            if (it.compareTo(it.toInt()) == 0) it.toInt().toString() else it.toString()
                        }
                    )),
                ),
                subscriptionDate = if (date != null && time != null) {
                    TextState.StringResTemplate(
                        stringId = R.string.subscriptionUnblockDate,
                        args = arrayOf(
                            TextState.CharSequenceText(date),
                            TextState.CharSequenceText(time),
                        ),
                    )
                } else {
                    null
                },
                isInitiallyExpanded = isEmpty && date == null,
            )
        }

        // With user subscriptions, the player card goes after all the market cards.
        if (!isEmpty) {
            elements += subscriptionPlayerItem(false)
        }

        return elements
    }

    /**
     * A fixed card built only from string resources; its id is never in marketSubscriptionsById,
     * so clicking it opens nothing.
     */
    private fun subscriptionPlayerItem(isUserSubscription: Boolean): SubscriptionListViewState.Element {
        return SubscriptionListViewState.Element.Subscription(
            id = "subscription_player",
            isEnabled = false,
            isUserSubscription = isUserSubscription,
            title = TextState.StringRes(
                stringId = R.string.playerTitleLabel,
            ),
            icon = null,
            price = TextState.StringRes(
                stringId = R.string.playerDescriptionLabel,
            ),
            previousPrice = null,
            length = TextState.StringRes(
                stringId = R.string.playerButtonLabel,
            ),
            requirementText = TextState.StringRes(
                stringId = R.string.playerLeftLabel,
            ),
            subscriptionText = TextState.StringRes(
                stringId = R.string.playerRightLabel,
            ),
            subscriptionDate = null,
            isInitiallyExpanded = false,
        )
    }

    private fun loadSubscriptions() {
        viewEvent.value = SubscriptionListViewEvent.StartLoading
        viewState.value?.let { state ->
            viewState.value = state.copy(isLoadingShown = true)
        }

        // Cancelling the earlier fetch before storing the new job means only the latest job is
        // held here.
        subscriptionsJob?.cancel()

        subscriptionsJob = subscriptionListInteractor.fetch(
            scope = viewModelScope,
            resultHandler = ResultHandler(::onSubscriptionsLoaded, ::onSubscriptionsError, ::onLoadCancelled),
        )
    }

    /**
     * Only the loading flag is reset; the cached data stays as it was.
     */
    private fun onLoadCancelled() {
        subscriptionsJob = null

        viewState.value?.let { state ->
            viewState.value = state.copy(isLoadingShown = false)
        }
    }

    private fun onSubscriptionsLoaded(
        result: FourTuple<Boolean, List<MarketSubscription>, List<UserSubscription>, Pair<CurrencyType, Long>?>
    ) {
        Logger.info(
            "Received subscriptions: isUserLoggedIn = %s, marketSubscriptionList = %s, userSubscriptionList = %s, cashbackPair = %s",
            result.first,
            result.second,
            result.third,
            result.fourth,
        )

        isUserLoggedIn = result.first

        val marketSubscriptionList = result.second
        // The map is cleared and refilled, so if an id repeats in the list, the last entry wins.
        marketSubscriptionsById.clear()
        marketSubscriptionList.forEach { marketSubscription ->
            marketSubscriptionsById[marketSubscription.subscriptionId] = marketSubscription
        }

        val userSubscriptionList = result.third
        userSubscriptions.clear()
        userSubscriptions.addAll(userSubscriptionList)

        val cashback = result.fourth
        cashbackPair = cashback

        // Items are built only after all caches are replaced, because buildItems reads every one
        // of them.
        viewState.value?.let { state ->
            viewState.value = state.copy(
                isLoadingShown = false,
                elementList = buildItems(),
            )
        }
    }

    private fun onSubscriptionsError(cause: Throwable) {

        Logger.error(cause, "Cannot get all subscriptions list")

        // The flag is true for a load failure, while onWithdrawError sends false.
        viewEvent.value = SubscriptionListViewEvent.ShowError(true)
    }

    private fun withdrawCashback() {
        viewEvent.value = SubscriptionListViewEvent.StartLoading
        viewState.value?.let { state ->
            viewState.value = state.copy(isLoadingShown = true)
        }

        // Success triggers a full reload through clearState; an error hides the loader and reports
        // the failure.
        subscriptionListInteractor.withdraw(viewModelScope, UnitCallbacks(::onWithdrawSuccess, ::onWithdrawError))
    }

    private fun onWithdrawSuccess() {
        Logger.info("Cashback has been withdrawn successfully")

        // The reload brings in the new cashback amount and rebuilds the list.
        clearState()
    }

    private fun onWithdrawError(cause: Throwable) {
        Logger.error(cause, "Cannot withdraw cashback")

        viewState.value?.let { state ->
            viewState.value = state.copy(isLoadingShown = false)
        }

        viewEvent.value = SubscriptionListViewEvent.ShowError(false)
    }

    companion object
}
