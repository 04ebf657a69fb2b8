/*
 * Gathers the loads and event streams an exchange screen needs, and runs each one in a coroutine
 * scope the caller passes in. Each launch method gives its private async builder, the caller's
 * scope and a ResultHandler to CoroutineLaunchers.asyncWithHandler, and every builder runs its
 * work on dispatchers.background. Each observe method starts a collector in the given scope and
 * passes values to the observer, after filtering deep links and push events. The class holds no
 * mutable state, so all results come from the injected repositories and managers, and each
 * collection stops when the caller's scope does.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.filter.FilterManager
import app.market.model.AuthState
import app.market.model.ItemsTotal
import app.market.model.TradePlatform
import app.market.model.User2
import app.market.model.UserBalance
import app.repository.MarketService
import app.review.ReviewManager
import app.review2.ReviewAction
import app.scope.AppCoroutineScope
import app.selection.UserItemsRepository
import app.session3.Identifiable
import app.session3.PushEvent
import app.session3.PushNotificationEventsReceiver
import app.user.UserFlagManager
import app.user.UserRepository
import app.util.CoroutineLaunchers
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.ListOptions
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import deeplink.DeepLinkManager
import eventbus.Home2ScreenCommand
import eventbus.ScreenCommandsConsumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import navigation2.Destination

class BaseExchangeViewModel(
    private val applicationScope: AppCoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val repository: MarketService,
    private val filterManager: FilterManager,
    private val tradeManager: UserItemsRepository,
    private val userFlagManager: UserFlagManager,
    private val pushNotificationEventsReceiver: PushNotificationEventsReceiver,
    private val home2ScreenCommandsReceiver: ScreenCommandsConsumer,
    private val deepLinkManager: DeepLinkManager,
    private val reviewManager: ReviewManager
) {

    fun getLastSeenTime(): Long = userManager.getTokenExpiryMillis()

    // The signed-in user's limit of targets per game; 0 while no user is known.
    fun getTargetsLimit(): Long = userManager.observeKycState().value?.targetsLimit ?: 0L

    /**
     * The builder is passed as a function reference together with the scope and handler, so when
     * it is called and how its result or failure reaches asyncHandler depends on
     * CoroutineLaunchers.
     */
    fun launchUsdRate(scope: CoroutineScope, asyncHandler: ResultHandler) =
        CoroutineLaunchers.asyncWithHandler(scope, ::asyncUsdRate, asyncHandler)

    fun launchRates(scope: CoroutineScope, asyncHandler: ResultHandler) =
        CoroutineLaunchers.asyncWithHandler(scope, ::asyncRates, asyncHandler)

    fun launchTradeCount(scope: CoroutineScope, asyncHandler: ResultHandler) =
        CoroutineLaunchers.asyncWithHandler(scope, ::asyncTradeCount, asyncHandler)

    fun launchSignInProvider(scope: CoroutineScope, asyncHandler: ResultHandler) =
        CoroutineLaunchers.asyncWithHandler(scope, ::asyncSignInProvider, asyncHandler)

    fun launchItems(scope: CoroutineScope, asyncHandler: ResultHandler) =
        CoroutineLaunchers.asyncWithHandler(scope, ::asyncItems, asyncHandler)

    fun launchBalance(scope: CoroutineScope, asyncHandler: ResultHandler) =
        CoroutineLaunchers.asyncWithHandler(scope, ::asyncBalance, asyncHandler)

    /**
     * Unlike observeUserFlags, observeUserEvents and observeUserAlerts, which return Unit, this
     * method returns the launched Job, so a caller can cancel just this collection.
     */
    fun observeReviews(scope: CoroutineScope, observer: (ReviewAction) -> Unit) = scope.launch {
        reviewManager.reviewEvents.collect {
            observer(it)
        }
    }

    /**
     * Every value from observeKycState is forwarded, null included, and getTargetsLimit reads the
     * current value of the same source.
     */
    fun observeUserFlags(scope: CoroutineScope, observer: (User2?) -> Unit) {
        scope.launch {
            userManager.observeKycState().collect {
                observer(it)
            }
        }
    }

    /**
     * Null balances are forwarded as they are, so the observer has to handle a missing value
     * itself.
     */
    fun observeUserEvents(scope: CoroutineScope, observer: (UserBalance?) -> Unit) {
        scope.launch {
            userManager.observeUserUpdates().collect {
                observer(it)
            }
        }
    }

    fun observeUserAlerts(scope: CoroutineScope, observer: (AuthState) -> Unit) {
        scope.launch {
            userManager.observeLoginState().collect {
                observer(it)
            }
        }
    }

    /**
     * Runs on the background dispatcher and returns the Job, so a caller can wait for the holder
     * update or cancel it.
     */
    fun loadFilteredItems(
        filterHolderType: FilterHolderType,
        gameId: String,
        title: String?,
        options: ListOptions?,
        scope: CoroutineScope
    ) = scope.launch(dispatchers.background) {
        // An empty title becomes null here and then orEmpty turns it back into "", so both a null
        // title and "" reach updateHolder as "".
        val filterTitle = title?.ifEmpty { null }
        // Options passed in take precedence. When options is null, the holder's stored value for
        // this type and game is read back, so the call rewrites the holder with its current
        // options and the new title.
        val listOptions = options ?: filterManager.fetchHolderValue(filterHolderType, gameId)

        filterManager.updateHolder(filterHolderType, gameId, filterTitle.orEmpty(), listOptions)
    }

    fun observeDeepLinks(scope: CoroutineScope, observer: (Destination) -> Unit) = scope.launch {
        // Only the first Home or Notifications destination in each back stack is passed on, and
        // back stacks without one are skipped.
        deepLinkManager.observeBackStack().collect { backStack ->
            backStack.firstOrNull { it is Destination.Home || it is Destination.Notifications }?.let { home ->
                observer(home)
            }
        }
    }

    fun observeScreenCommands(scope: CoroutineScope, observer: (Home2ScreenCommand) -> Unit) {
        scope.launch {
            // The observer is handed straight to the receiver's collect, so each command reaches
            // it without any filtering.
            home2ScreenCommandsReceiver.collect(observer)
        }
    }

    fun observePushNotifications(scope: CoroutineScope, observer: (PushEvent) -> Unit) {
        scope.launch {
            pushNotificationEventsReceiver.eventFlow.collect {
                // Only events that also implement Identifiable reach the observer, and all other
                // push events are dropped without notice.
                if (it is Identifiable) {
                    observer(it)
                }
            }
        }
    }


    private fun asyncUsdRate(scope: CoroutineScope) = scope.async(dispatchers.background) {
        tradeManager.fetchByCurrency(CurrencyType.USD)
    }

    private fun asyncRates(scope: CoroutineScope) = scope.async(dispatchers.background) {
        tradeManager.loadFilters()
    }

    private fun asyncTradeCount(scope: CoroutineScope) = scope.async(dispatchers.background) {
        tradeManager.clearSelection()
    }

    @Suppress("UNCHECKED_CAST")
    private fun asyncSignInProvider(scope: CoroutineScope): Deferred<SignInProvider?> =
        scope.async(dispatchers.background) {
            // priceRange is cast without a check to a nullable Pair of platform and game ID. When
            // it is null, the Deferred fails with the exception below instead of returning a
            // provider.
            val (platform, gameId) = tradeManager.priceRange as Pair<TradePlatform, String>?
                ?: throw Exception("Cannot get game data for items to withdraw")
            val user = userManager.getUser(true)

            // The result is a provider only when the user lacks the link that the platform needs,
            // and it is null for UNKNOWN and in every linked case.
            when (platform) {
                TradePlatform.UNKNOWN -> null

                TradePlatform.STEAM -> {
                    val steamId = user.steamId
                    // A blank ID counts as missing, so a steamId of " " still yields
                    // SignInProvider.STEAM.
                    if (steamId.isNullOrBlank()) {
                        SignInProvider.STEAM
                    } else {
                        null
                    }
                }

                TradePlatform.BLOCKCHAIN -> {
                    // A game ID already in linkedGameUserMap needs no sign-in. Otherwise the provider
                    // comes from the game's authMethod, giving null when the game is not listed or
                    // has no authMethod.
                    if (!user.linkedGameUserMap.containsKey(gameId)) {
                        val game = filterManager.findGame(gameId)
                        game?.authMethod?.let {
                            SignInProvider.findById(it)
                        }
                    } else{
                        null
                    }
                }

            }
        }

    private fun asyncItems(scope: CoroutineScope) = scope.async(dispatchers.background) {
        tradeManager.loadDeposit()
    }

    private fun asyncBalance(scope: CoroutineScope): Deferred<Long> =
        scope.async(dispatchers.background) {
            val type = FilterHolderType.MARKET_DM_ITEMS
            // The request parameters are the saved state of the MARKET_DM_ITEMS holder, whatever
            // screen is calling.
            val params = filterManager.loadHolderState(type)
            (repository.getUserTotal(params) as ItemsTotal).targetCount
        }

}
