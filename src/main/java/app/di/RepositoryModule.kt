@file:JvmName("RepositoryModule")

package app.di

import app.session3.PushEventBus
import app.session3.PushNotificationEventsReceiver
import app.session3.SharedEventChannel
import app.scope.AppCoroutineScope
import android.content.Context
import app.di2.NetworkModule
import app.alvario.websocket.AlvaRioChannel
import app.centrifugo.AlvaRioManager
import app.centrifugo.CentrifugoConnector
import app.selection.FlowProvider
import app.selection.SharedEventSource
import app.session2.SessionIdHasher
import app.tasks.SteamCookieStorage
import app.tasks.SteamCookieStore
import app.transactions.P2PTradeRepository
import app.transactions.P2PTradeRepositoryImpl
import app.fingerprint.SeonFingerprintProvider
import app.remote.FiltersClient
import app.repository.GarvetorRepository
import app.repository.MarketListingApi
import app.repository.MarketService
import app.user.UserManager
import app.user.UserRepository
import app.user.OnboardingStateStore
import app.user.BalanceRepository as OnboardingBalanceRepository
import app.currency3.CurrencyRateManager
import app.payment2.BalanceRepository
import app.payment2.ClipboardCopier2
import app.payment2.HistoryFeedRepository
import app.payment2.ListingActions
import app.payment2.FavoritesRepository
import app.payment2.FilterListManager
import app.payment2.FilterRepository
import app.payment2.ListingRepository
import app.payment2.MarketFilterSource
import app.payment2.MarketplaceInteractor
import app.payment2.TargetItemsManagerImpl
import app.payment2.TradeItemsRepositoryImpl
import app.payment2.UserOfferItemsStore
import app.payment2.WatchlistRepository
import app.settings.TorreToWarningSettings
import app.settings.grid.GridSpanRepository
import app.settings.grid.MarketplaceListSettingsManager
import app.payment2.ListingsSynchronizer
import app.payment2.ParallelUserLoader
import app.payment2.UploadRepository
import app.repository.CurrencyRatesRepository
import app.repository.PreferencesApi
import app.payment2.KycDocumentLoader
import app.payment2.KycRepository
import app.payment2.KycRepository2
import app.payment2.PaymentCountryRepository
import app.payment2.UserPaymentInfoSource
import app.payment2.UserRepository as KycUserRepository
import graphcms.GraphCmsClient
import app.walletconnect.WalletConnectManager
import app.walletconnect.WalletConnectSessionHandler
import app.walletconnect.session.SessionManager
import app.walletconnect.session.WalletConnectSessionManager
import app.walletconnect2.AuthChallengeManager
import app.walletconnect2.WalletChallengeRepository
import net.rallafen.CentrifugoConnection
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import eventbus.EventBus
import eventbus.ScreenCommandsConsumer
import eventbus.ScreenCommandsProducer
import trade.sync.ConfigStore
import trade.sync.TradeOfferManager
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.dsl.binds
import org.koin.dsl.module
import app.payment2.FaqCategoryLoader
import app.payment2.CategoryLoader
import app.payment2.DataSyncerImpl
import app.markdown.MarkdownAgreementInteractor

val repositoryModule: Module = module {
    // event bus singleton, also bound to its command interfaces. HomeViewModel takes a
    // ScreenCommandsConsumer, and no other declaration in these files names that type.
    single<EventBus> { createEventBus() } binds arrayOf(ScreenCommandsProducer::class, ScreenCommandsConsumer::class)

    // shared event channel singleton, also bound to its receiver interfaces: PushEventBus and
    // PushNotificationEventsReceiver resolve to the same SharedEventChannel.
    single<SharedEventChannel> { createEventChannel() } binds arrayOf(PushEventBus::class, PushNotificationEventsReceiver::class)

    // the market service over the REST API (also bound as the listing API), with the CMS client,
    // the fingerprint provider and the filter translations it reads
    single<MarketService> { createMarketService() } binds arrayOf(MarketListingApi::class, PreferencesApi::class)
    single { GraphCmsClient(get<String>(StringQualifier(NetworkModule.ENVIRONMENT_URL)) + "/graphql", get(StringQualifier(NetworkModule.OKHTTP_CLIENT_PURE))) }
    single { SeonFingerprintProvider(get<Context>()) }
    single { FiltersClient(get(), get(), get(StringQualifier(NetworkModule.OKHTTP_CLIENT_PURE))) }

    // the user repository over the REST API and the token manager; the market service and the
    // payment modules take it
    // the sign-in screens' calls over the user repository: e-mail and password login (app.login.LoginViewModel)
    // and the 2FA code check and login abort (twofa2.TwoFAVerificationViewModel)
    factory<app.payment2.OfferRepository> { app.payment2.LoginLauncher(get(), get()) }
    factory<app.payment2.AddressRepository> { app.payment2.CodeRedeemer(get(), get()) }
    // e-mail submit, sign-up with password and the e-mail link's resend (P/email, P/password, app.email.link)
    factory<app.payment2.MessageRepository> { app.payment2.EmailTaskLauncher(get(), get()) }
    factory<app.payment2.NotificationToggleRepository> { app.payment2.LoginService(get(), get()) }
    factory<app.payment2.AuthTokenRepository> { app.payment2.EmailManager(get(), get()) }
    // the 2FA status and change calls and the setup secret's copy (P/twofa)
    factory<app.payment2.AccountRepository> { app.payment2.CodeRedeemerImpl(get(), get()) }
    factory<app.payment2.ProfileRepository> { app.payment2.ClipboardCopyInteractor(get(), get()) }
    // the signed-in user's updates for the Steam account screen (P/steamaccount)
    factory<app.payment2.RetryRepository> { app.payment2.EventsObservableImpl(get(), get(), get()) }

    single<UserRepository> {
        UserManager(
            restApi = get(),
            environmentVersion = get(StringQualifier(NetworkModule.ENVIRONMENT_VERSION)),
            moshi = get(),
            tokenManager = get(),
        )
    }

    // the realtime channels over websocket: the marketplace one (offers, balance, history, transfers)
    // and the craft one (pack openings). GarvetorApplication has the marketplace one follow the signed-in user.
    single { SessionIdHasher() }
    single {
        CentrifugoConnector(
            environmentVersion = get(StringQualifier(NetworkModule.ENVIRONMENT_VERSION)),
            applicationScope = get(),
            dispatchers = get(),
            tokenManager = get(),
            garvetorRestApi = get(),
        )
    }
    single<AlvaRioManager>(named(ALVARIO_MANAGER_MARKETPLACE)) {
        CentrifugoConnection(
            environmentUrl = get(StringQualifier(NetworkModule.ENVIRONMENT_URL)),
            applicationScope = get(),
            dispatchers = get(),
            connectionTokenManager = get(),
            moshi = get(),
            featureToggleManager = get(),
            jkkatProvider = get(),
            remoteConfig = get(),
        )
    }
    single<AlvaRioManager>(named(ALVARIO_MANAGER_CRAFT)) {
        AlvaRioChannel(
            environmentUrl = get(StringQualifier(NetworkModule.ENVIRONMENT_URL)),
            applicationScope = get(),
            dispatchers = get(),
            connectionTokenManager = get(),
            moshi = get(),
            featureToggleManager = get(),
            jkkatProvider = get(),
        )
    }

    // the user's P2P trades, with the Steam cookies they are created with
    single<SteamCookieStorage> { SteamCookieStore(get()) }
    single<P2PTradeRepository> {
        P2PTradeRepositoryImpl(
            applicationScope = get(),
            dispatchers = get(),
            environmentVersion = get(StringQualifier(NetworkModule.ENVIRONMENT_VERSION)),
            moshi = get(),
            userManager = get(),
            garvetorRestApi = get(),
            steamCookieStorage = get(),
            pushNotificationEventsReceiver = get(),
            sodium = get(),
        )
    }

    // the content updates of the item lists, and the deposit transfer in progress
    single<FlowProvider> { SharedEventSource() }
    single<ConfigStore> {
        TradeOfferManager(
            applicationScope = get(),
            dispatchers = get(),
            repository = get(),
            marketplaceAlvaRioManager = get(named(ALVARIO_MANAGER_MARKETPLACE)),
            remoteConfig = get(),
        )
    }

    // the KYC screens' sources: the web KYC page's address and files (WebKycViewModel), the KYC
    // state with the payment country and balance (KycViewModel, KycReviewViewModel)
    single<KycRepository> { KycDocumentLoader(get(), get(), get(), get(), get(), get()) }
    single<KycUserRepository> { UserPaymentInfoSource(KYC_STATE_REFRESH_DELAY_MILLIS, get(), get(), get()) }
    single<KycRepository2> { PaymentCountryRepository(KYC_STATE_REFRESH_DELAY_MILLIS, get(), get(), get()) }
    // the payment country picker's countries and saving (paymentcountry.PaymentCountryViewModel)
    factory<app.payment2.CountryRepository> { app.payment2.PaymentCountryLoader(get(), get()) }
    // the QIWI pseudo widget's country, balance, KYC state and don't-show-again flag (QiwiPseudoWidgetViewModel)
    factory { app.payment2.PseudoWidgetStore(get(), get(), get(), get()) }
    // the Tipalti info screen's methods, country and balance (TipaltiInfoViewModel)
    factory { app.payment2.PaymentFlowController(get(), get(), get(), get()) }
    // the Tipalti tokenization screen's tokenization, its time limit and status checks, country and balance (TokenizationPresenter)
    factory { app.payment2.PaymentTokenizer(PAYMENT_TRANSACTION_TIMEOUT_MILLIS, PAYMENT_TRANSACTION_POLL_MILLIS, get(), get(), get(), get(), get()) }

    // the currency rates and the selected currency's rate (CurrencyRateManager) that the balance,
    // market and history sources convert with
    single {
        CurrencyRatesRepository(
            environmentVersion = get(StringQualifier(NetworkModule.ENVIRONMENT_VERSION)),
            garvetorRestApi = get(),
            userManager = get(),
        )
    }
    single { CurrencyRateManager(get(), get(), get(), get()) }

    // the history and balance source, the clipboard copy, and the KYC history loader
    single<BalanceRepository> { HistoryFeedRepository(get(), get(), get(), get(), get()) }
    single<UploadRepository> { ClipboardCopier2(get(), get(), get()) }
    factory { ParallelUserLoader(get(), get()) }
    // the onboarding flags (instant/DM/P2P sell, P2P buy, exchange auto-select) read by FilterLoadInteractor and GameFilterController
    single<OnboardingBalanceRepository> { OnboardingStateStore(get(), get(), get(), get(), get(), get()) }
    // the exchange items of the wizard's last step (app.exchange.ExchangeViewModel)
    single<ListingActions> { ListingsSynchronizer(get(), get(), get(), get(), get(), get()) }
    // the WalletConnect sign-in (presentation.fragment.dravovan.DravoVanFragment): the session with the wallet,
    // the sign-in challenge, and the manager over both
    single<SessionManager> { WalletConnectSessionManager(get(), get(), get(), get(), get(), get()) }
    single<AuthChallengeManager> { WalletChallengeRepository(get(StringQualifier(NetworkModule.ENVIRONMENT_VERSION)), get()) }
    single<WalletConnectManager> { WalletConnectSessionHandler(get(), get(), get(), get()) }
    // the item lists' interactor (items.ItemsViewModel) with the settings it reads, and the item
    // source of each list: market (FilterRepository), user items (ListingRepository), offers
    // (FavoritesRepository), targets (WatchlistRepository)
    single { TorreToWarningSettings(get()) }
    single<MarketplaceListSettingsManager> { GridSpanRepository(get(), get()) }
    single<FilterListManager> {
        MarketplaceInteractor(get(), get(named(ALVARIO_MANAGER_MARKETPLACE)), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    single<FilterRepository> { TradeItemsRepositoryImpl(get(), get(), get(), get(), get()) }
    single<ListingRepository> { MarketFilterSource(get(), get(), get(), get(), get()) }
    single<FavoritesRepository> { UserOfferItemsStore(get(), get(), get(), get(), get()) }
    single<WatchlistRepository> { TargetItemsManagerImpl(get(), get(), get(), get(), get()) }
    // the sources of the target screens (app.targetsearch.TargetSearchViewModel, app.pricing.TargetPriceViewModel,
    // targeteditor.TargetEditorViewModel), the USD deposit of payment.target.PaymentTargetViewModel, the P2P
    // exchange warning (app.sellemex.P2pExchangeWarningViewModel), the trade lock warning (app.torreto.TorreToWarningViewModel)
    // and the pack opening (OpenPackViewModel)
    factory<app.payment2.OrderRepository> { app.payment2.ItemLookupCoordinator(get(), get(), get()) }
    // the target list (presentation.fragment.target.TargetViewModel): create, update and load targets
    factory<app.payment2.PromotionRepository> { app.payment2.TargetPromotionRepository(get(), get(), get(), get()) }
    // the target property screen (presentation.fragment.targetproperty.TargetPropertyViewModel): the balance
    factory<app.payment2.ReloadRepository> { app.payment2.TargetPromotionRepository(get(), get(), get(), get()) }
    factory<app.payment2.TransferRepository> { app.payment2.PurchaseManager2(get(), get(), get()) }
    factory<app.payment2.InventoryRepository> { app.payment2.TradeActionsImpl(get(), get(), get(), get(), get(), get()) }
    factory<app.payment2.DepositRepository> { app.payment2.PaymentInteractor(get(), get(), get(), get()) }
    // the balance result screen (presentation.fragment.balanceresult.BalanceResultPresenter): country and balance
    factory<app.payment2.ResetRepository> { app.payment2.UserCountryObserver2(get(), get()) }
    // the withdraw screen (presentation.fragment.withdraw.WithdrawViewModel): its items, transfers and currency
    factory<app.payment2.SessionManager> { app.payment2.WithdrawSyncManager(get(), get(), get()) }
    // the trade timer (trade.timer.TradeTimerViewModel): the deposit transfer it follows
    factory<app.payment2.CurrencyRepository> { app.payment2.TradeEventsRepository(get(), get(), get()) }
    // the trade progress (trade.progress.TradeProgressViewModel): the deposit transfer of an item traded off Steam
    factory<app.payment2.TorreToRepository> { app.payment2.TorreToRepositoryImpl(get()) }
    // the Steam-trade deposit host (exchange.ExchangeViewModel): the user's items, the deposit trade and the exchange
    factory<app.payment2.FilterDataSource> { app.payment2.TradingItemsRepository(get(), get(), get(), get()) }
    // the trade timer (trade.timer.TradeTimerViewModel): the sale's analytics values, shared by the sell screens
    single { app.filter4.FilterState() }
    // the deal-in-progress screen (app.pelvevex.PelveVexViewModel): the user's balance
    factory<app.payment2.DataSyncRepository> { app.payment2.UserObserver(get()) }
    factory { app.payment2.TradeObserver(get()) }
    factory { app.payment2.TradeFilterLoader(get(), get(), get(), get()) }
    // The stickers filter (app.stickers.filter.StickerSlotsViewModel): the chosen stickers per holder and game, and its coordinator.
    single<app.stickers.manager.StickersFilterManager> { app.stickers.manager.StickerCache(get()) }
    factory { app.payment2.StickerFilterCoordinator(get(), get(), get()) }
    factory { app.payment2.PackRewardManager(get(), get(), get(), get(named(ALVARIO_MANAGER_CRAFT))) }
    // the FAQ screens' loaders (categories, one category) and the markdown agreements' loader, over the CMS
    factory { FaqCategoryLoader(get(), get(), get()) }
    factory { CategoryLoader(get(), get(), get()) }
    factory<MarkdownAgreementInteractor> { DataSyncerImpl(get(), get(), get()) }
    // the promo code redemption of the redeem code screen (redeem.RedeemCodeViewModel)
    single<app.payment2.RedeemRepository> { app.payment2.RedeemCodeRepository(get(), get()) }
    // the balance screen's sources: payment country and balance (BalanceViewModel), DMC balance (BalanceDmcViewModel), USD
    // balances, KYC state and display currency (UserKycViewModel), the currencies (CurrencyViewModel)
    factory<app.payment2.UpdateRepository> { app.payment2.UserProfileObserver(get(), get(), get()) }
    factory<app.payment2.ConfigRepository> { app.payment2.UserFlowObserver2(get()) }
    factory<app.payment2.SubscriptionRepository> { app.payment2.RatesRepositoryImpl(KYC_STATE_REFRESH_DELAY_MILLIS, get(), get(), get()) }
    factory { app.payment2.CurrencyUseCase(get(), get()) }
    // the DMC deposit address, copied to the clipboard (app.deposit.dmc.DepositDmcViewModel)
    factory<app.payment2.RewardRepository> { app.payment2.ClipboardInteractor(get(), get(), get(), get(), get()) }
    // the subscription purchase (subscriptionscreen.SubscriptionViewModel)
    factory<app.payment2.SubscriptionRepository2> { app.payment2.MarketSubscriptionService(get(), get()) }
    // the USD deposit/withdraw method choice (presentation.fragment.usdaction.UsdActionViewModel)
    factory { app.deposit.DepositAvailabilityManager(get()) }
    factory<app.payment2.PaymentOptionsRepository> { app.payment2.PaymentFlowRepository(KYC_STATE_REFRESH_DELAY_MILLIS, get(), get(), get(), get(), get()) }
    // the payment method form's deposit/withdrawal and Google Pay requests (presentation.fragment.paymentmethod.PaymentMethodViewModel)
    factory<app.payment2.CheckoutRepository> { app.payment2.PaymentFlowManager(get(), get(), get(), get(), get(), get(), get(), get()) }
    // the payment transaction screen's status polls, balance, country and return deep links (presentation.fragment.paymenttransaction.PaymentTransactionViewModel)
    single<deeplink.DeepLinkManager> { deeplink.DeepLinkDispatcher(get(), get(), deeplink.CompositeDeepLinkResolver(getAll())) }
    factory<app.payment2.ProductRepository> { app.payment2.PaymentFlowImpl(PAYMENT_TRANSACTION_TIMEOUT_MILLIS, PAYMENT_TRANSACTION_POLL_MILLIS, get(), get(), get(), get(), get(), url.UrlResolver()) }
    // the card payment submission with the payment country and balance (app.payment3.PaymentCardAuthorizeViewModel)
    factory<app.payment2.PaymentRepository> { app.payment2.PaymentFeeInteractor(get(), get(), get(), get()) }
    // the buy screen's interactor (presentation.fragment.buy.BuyPresenter) and the Google Pay it offers
    factory<domain.BuyInteractor> { app.payment2.PurchaseManager(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single<app.googlepay.GooglePayManager> { app.googlepay.GooglePayGateway(get<Context>(), get(), get(), get()) }
    // the item unavailable sheet's similar-items actions (app.unavailableitem.ItemUnavailableViewModel)
    factory { app.payment2.DeepLinkActions(get(), get()) }
    // the quick target sheet's appraisal and target saving (app.allazo.AllaZoViewModel)
    factory { app.payment2.TradeAppraiser(get(), get(), get(), get()) }
}

/** How long the KYC screens wait before they ask for the KYC state again. */
private const val KYC_STATE_REFRESH_DELAY_MILLIS = 5_000L
// The payment transaction screen gives up after 15 minutes and asks for the status every 5 seconds.
private const val PAYMENT_TRANSACTION_TIMEOUT_MILLIS = 900_000L
private const val PAYMENT_TRANSACTION_POLL_MILLIS = 5_000L

/** Qualifiers of the two realtime channels (AlvaRioManager). */
const val ALVARIO_MANAGER_MARKETPLACE = "alvario_manager_marketplace"
const val ALVARIO_MANAGER_CRAFT = "alvario_manager_craft"

private fun Scope.createMarketService(): GarvetorRepository {
    return GarvetorRepository(
        environmentUrl = get(StringQualifier(NetworkModule.ENVIRONMENT_URL)),
        environmentVersion = get(StringQualifier(NetworkModule.ENVIRONMENT_VERSION)),
        context = get(),
        dispatchers = get(),
        remoteConfig = get(),
        moshi = get(),
        kotlinxSerializationProvider = get(),
        garvetorRestApi = get(),
        graphCmsClient = get(),
        userManager = get(),
        seonManager = get(),
        checkoutRiskManager = get(),
        languageManager = get(),
        cdnTranslationsRepository = get(),
        cdnFiltersRepository = get(),
    )
}

/**
 * EventBus needs AppCoroutineScope, while SharedEventChannel below takes nothing from scope.
 */
private fun Scope.createEventBus(): EventBus {
    return EventBus(get<AppCoroutineScope>())
}

private fun createEventChannel(): SharedEventChannel {
    return SharedEventChannel()
}
