package app.di

import app.login.LoginViewModel
import alert.AlertArguments
import alert.AlertViewModel
import app.navigation.events.FavoritesWizardPresenter
import auth2.AuthResult
import auth2.LoggedOutActionViewModel
import app.home.MarketHomeViewModel
import app.exchange.ExchangeViewModel
import com.garvetor.dmarketmobile.presentation.fragment.stub.StubScreenType
import stub.StubViewModel
import com.garvetor.dmarketmobile.presentation.fragment.loggedoutprompt.LoggedOutPromptScreenType
import com.garvetor.dmarketmobile.presentation.fragment.loggedoutprompt.LoggedOutPromptViewModel
import app.history.state.MyItemsViewModel
import app.navigation3.LoginRestrictionScreen
import app.navigation3.NavigationPresenter
import app.payment2.GameFilterController
import app.payment2.UserUpdateObserver
import app.notifications.NotificationsPromptViewModel
import app.payment2.BaseExchangeViewModel
import app.payment2.FilterTradeCoordinator
import app.pricechange.PriceChangedConfirmViewModel
import app.pricechange.ScreenType
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.presentation.fragment.exchangewizard.ExchangeWizardScreenType
import com.garvetor.dmarketmobile.presentation.fragment.exchangewizard.ExchangeWizardViewModel
import app.payment2.ReviewRequester
import app.prompt.NotificationsPromptManager
import app.di2.NetworkModule
import app.featuretoggle.FeatureToggleService
import app.repository.UserReviewRepository
import app.review.ReviewConfigProvider
import app.review.ReviewManager
import app.review.ReviewManagerImpl
import app.review.prompt.ExternalSourceReviewHandler
import app.review.prompt.InAppReviewRequester
import app.review2.ReviewPlatform
import app.storage.KeyValueStorage
import app.storage.PreferencesStorage
import app.user.SubscriptionPromptTracker
import app.user.UserFlagManager
import com.garvetor.dmarketmobile.model.ListOptions
import db.AppSharedPreferencesProvider
import feature.toggles.FeatureToggleManager
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import app.payment2.TradeToggler
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import org.koin.dsl.module
import app.action.ItemsRestrictionViewModel
import app.action.ParcelableMarketSection
import app.market.MarketViewModel
import items.DmMarketItemsViewModel
import items.ExchangeItemsViewModel
import items.ExchangeUserItemsViewModel
import items.FavoritesViewModel
import items.MarketItemsViewModel
import items.UserItemsListViewModel
import items.UserOffersViewModel
import items.UserTargetItemsViewModel
import app.payment2.FilterLoadInteractor
import app.payment2.FilterSelector
import app.payment2.FilterSyncController
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Game
import com.garvetor.dmarketmobile.model.SignInProvider
import connectaccount.ConnectAccountViewModel
import dorrera.GameMaintenanceViewModel
import ui.nonpublicinventory.NonPublicInventoryViewModel
import review.ReviewViewModel
import app.kyc.info.KycInfoViewModel
import com.garvetor.dmarketmobile.model.KycType
import com.garvetor.dmarketmobile.model.UserKycApplication
import com.garvetor.dmarketmobile.presentation.fragment.kyc.KycScreenType
import com.garvetor.dmarketmobile.presentation.fragment.kyc.KycViewModel
import ui.kycreview.KycReviewViewModel
import transactions.TransactionsViewModel
import history.HistoryViewModel
import app.history.HistoryFilterViewModel
import daterange.DateRangeViewModel
import kyc.verification.VerificationViewModel
import com.garvetor.dmarketmobile.model.HistoryEvent
import com.garvetor.dmarketmobile.model.HistoryOptions
import com.garvetor.dmarketmobile.presentation.fragment.historyevent.HistoryEventViewModel
import app.market.model.User2
import app.payment2.ClipboardCopier3
import app.payment2.TradeOperations
import app.payment2.TradeService
import storefront.StorefrontViewModel
import tradeurl.EmptyViewModel
import tradeurl.ErrorSource
import tradeurl.TradeUrlViewModel
import account.delete.DeleteAccountConfirmEmailViewModel
import account.delete2.DeleteAccountInitiateViewModel
import app.deleteaccount.reason.DeleteAccountReasonViewModel
import app.payment2.AccountController
import app.payment2.PaymentCountryController
import app.payment2.UserDataRefresher
import app.payment2.UserDispatchersHolder
import app.payment2.UserEmailLookup
import app.payment2.UserEmailStatusUseCase
import deleteaccount.DeleteAccountViewModel
import deleteaccount.confirm.DeleteAccountInitiateConfirmViewModel
import elvolor.DeleteAccountLinkEmailViewModel
import app.mystore.MyStoreViewModel
import app.payment2.AliasSelector
import app.payment2.MarketActions
import app.payment2.OfferActions
import app.payment2.ReportRepository
import app.payment2.SharedFlowObserver
import app.payment2.TradeServiceImpl
import app.payment2.UsernameSetterImpl
import app.payment2.ViewRepository
import app.viewstate.UsernameViewModel
import com.garvetor.dmarketmobile.presentation.fragment.ralvavia.RalvaViaScreenParams
import mystore.username.UsernameEditViewModel
import app.dravovan.DravoVanViewModel
import app.listing.MetamaskAccountViewModel
import app.payment2.ClipboardCopier
import app.payment2.TradeSessionManager
import blockchain.connect.BlockchainConnectScreen
import blockchain.connect.BlockchainConnectViewModel
import com.garvetor.dmarketmobile.presentation.fragment.dravovan.DravoVanScreenType
import app.markdown.MarkdownAgreementPresenter
import app.markdown.MarkdownAgreementViewModel
import com.garvetor.dmarketmobile.presentation.fragment.markdownagreement.MarkdownAgreementScreenType
import app.state.FaqCategoriesViewModel
import faq.FaqViewModel
import com.garvetor.dmarketmobile.presentation.fragment.support.prompt.SupportPromptViewModel
import com.garvetor.dmarketmobile.model.FaqCategory

/**
 * The screens' view models, and the services only the home screen's view model asks for.
 */
object KoinModules {

    val appModule: Module = module {
        // The home screen. Home2Fragment passes its nav args in this order: destination, game id,
        // title, list options; each may be null.
        viewModel { (destination: String?, gameId: String?, title: String?, listOptions: ListOptions?) ->
            MarketHomeViewModel(
                destination,
                gameId,
                title,
                listOptions,
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }

        // What the home screen's view model asks for besides the app-wide services.
        factoryOf(::BaseExchangeViewModel)
        // The privacy consent sheet that home opens: its view and its way back.
        factory { consentfactory.PrivacyConsentPresenterContract() }
        factory { consentfactory.PrivacyConsentNavigationContract() }
        // The language picker that the profile tab opens.
        viewModel { presentation.AppLanguagePickerViewModel(get()) }
        singleOf(::ReviewConfigProvider)
        single { NotificationsPromptManager(get<AppSharedPreferencesProvider>().preferences, androidx.core.app.NotificationManagerCompat.from(androidContext())) }
        singleOf(::SubscriptionPromptTracker) bind UserFlagManager::class
        single<KeyValueStorage> { PreferencesStorage(androidContext(), get(), get()) }

        // The rating prompts: one manager for the whole app, so the home screen and the review
        // dialogs share its state. Each review platform has its router; Google Play asks for the
        // in-app review, Trustpilot opens its page.
        single<ReviewManager> {
            ReviewManagerImpl(
                applicationContext = androidContext(),
                applicationScope = get(),
                dispatchers = get(),
                reviewRepository = get(),
                reviewFlowLaunchersMap = mapOf(
                    ReviewPlatform.PlayMarket to InAppReviewRequester(androidContext()),
                    ReviewPlatform.Trustpilot to ExternalSourceReviewHandler(),
                ),
                reviewConfigHolder = get(),
                analyticsDelegate = get(),
            )
        }
        single {
            UserReviewRepository(
                environmentVersion = get(StringQualifier(NetworkModule.ENVIRONMENT_VERSION)),
                garvetorRestApi = get(),
                userManager = get(),
                reviewConfigHolder = get(),
            )
        }

        // The account tab's feature toggles.
        singleOf(::FeatureToggleService) bind FeatureToggleManager::class

        // alert.AlertDialogFragment passes the AlertArguments it was built with.
        viewModel { (alertArguments: AlertArguments) -> AlertViewModel(alertArguments) }

        // MainActivity's terms-of-use prompt (termsofuse.prompt.TermsOfUsePromptDialogFragment): confirm and log out.
        single<app.payment2.HistoryRepository> { app.payment2.UserLaunchService(get(), get()) }
        viewModel { termsofuse.prompt.TermsOfUsePromptViewModel(get()) }
        // MainActivity's maintenance screen (maintenance.MaintenanceFragment) passes its type and URL.
        viewModel { params -> maintenance.MaintenanceViewModel(params[0], params.values.getOrNull(1) as String?) }

        // The rating sheets (review.ReviewFragment and its subclasses) shown by the home screen.
        factoryOf(::ReviewRequester)
        viewModel { ReviewViewModel(get()) }

        // The notification permission prompt (app.notifications.NotificationsPromptFragment).
        viewModel { NotificationsPromptViewModel(get()) }

        // The trade scam warning a push tap opens (presentation.fragment.trade_scam_warning.TradeScamWarningFragment).
        viewModel { notifications.NotificationsViewModel() }

        // The home pager's login restriction page (app.navigation3.LoginRestrictionFragment) passes
        // the LoginRestrictionScreen it was built for.
        viewModel { (screen: LoginRestrictionScreen) -> NavigationPresenter(screen, get()) }
        factoryOf(::UserUpdateObserver)

        // The page's logged-out prompt (auth2.LoggedOutActionFragment) passes its AuthResult type;
        // the favourites wizard (presentation.fragment.favorites_wizard) passes whether it is embedded.
        viewModel { (type: AuthResult) -> LoggedOutActionViewModel(type, get()) }
        viewModel { (isEmbedded: Boolean) -> FavoritesWizardPresenter(isEmbedded, get()) }

        // The market tab (app.market.MarketFragment) and the game of its filter holders.
        viewModel { MarketViewModel(get(), get()) }
        factoryOf(::FilterLoadInteractor)

        // The market tab's pages (app.action.FragmentHost) pass their section; the prompts a page
        // shows instead of it: game maintenance, connect Steam, non-public inventory.
        viewModel { (section: ParcelableMarketSection) -> ItemsRestrictionViewModel(section, get()) }
        factory<FilterSelector> { FilterSyncController(get(), get(), get(), get()) }
        viewModel { (game: Game, filterHolderType: FilterHolderType) -> GameMaintenanceViewModel(game, filterHolderType) }
        viewModel { (signInProvider: SignInProvider) -> ConnectAccountViewModel(signInProvider, get()) }
        viewModel { NonPublicInventoryViewModel(get(), get()) }

        // The item lists (items.ItemsFragment) pass their ItemsSource; the view model class follows
        // the source (market, DM, my items, offers, targets, favourites, the exchange wizard's steps).
        viewModel { params -> MarketItemsViewModel(params.get(), get(), get(), get(), androidContext(), get(), get(), get(), get(), get()) }
        viewModel { params -> DmMarketItemsViewModel(params.get(), get(), get(), get(), androidContext(), get(), get(), get(), get(), get()) }
        viewModel { params -> ExchangeItemsViewModel(params.get(), get(), get(), get(), androidContext(), get(), get(), get(), get(), get()) }
        viewModel { params -> ExchangeUserItemsViewModel(params.get(), get(), get(), get(), androidContext(), get(), get(), get(), get(), get()) }
        viewModel { params -> UserItemsListViewModel(params.get(), get(), get(), get(), androidContext(), get(), get(), get(), get(), get()) }
        viewModel { params -> FavoritesViewModel(params.get(), get(), get(), get(), androidContext(), get(), get(), get(), get(), get()) }
        viewModel { params -> UserOffersViewModel(get(), params.get(), get(), get(), androidContext(), get(), get(), get(), get(), get()) }
        viewModel { params -> UserTargetItemsViewModel(get(), params.get(), get(), get(), androidContext(), get(), get(), get(), get(), get()) }

        // The user items tab (app.history.state.MyItemsFragment).
        viewModel { MyItemsViewModel(get()) }
        factoryOf(::GameFilterController)

        // The exchange tab's wizard (presentation.fragment.exchangewizard.ExchangeWizardFragment)
        // passes its screen type, source, initial-step and embedded flags, in that order.
        viewModel { (screenType: ExchangeWizardScreenType, source: Source, isInitialStep: Boolean, isEmbeddedScreen: Boolean) ->
            ExchangeWizardViewModel(screenType, source, isInitialStep, isEmbeddedScreen, get())
        }
        // The wizard's last step (app.exchange.ExchangeItemsFragment) passes its source.
        viewModel { (source: Source) -> ExchangeViewModel(androidContext(), source, get(), get(), get()) }

        // The "coming soon" stub (presentation.fragment.stub.StubFragment) passes whether it
        // intercepts back presses, then its screen type.
        viewModel { (interceptBackPress: Boolean, screenType: StubScreenType) -> StubViewModel(interceptBackPress, screenType) }

        // The logged-out prompt (presentation.fragment.loggedoutprompt.LoggedOutPromptFragment)
        // passes its screen type.
        viewModel { (screenType: LoggedOutPromptScreenType) -> LoggedOutPromptViewModel(screenType, androidContext()) }
        factoryOf(::FilterTradeCoordinator)

        // The price-changed confirmation (app.pricechange.PriceChangedConfirmFragment) passes the
        // screen type, currency and the old and new prices, in that order.
        viewModel { (screenType: ScreenType, currencyType: CurrencyType, oldPriceUsdCent: Long, newPriceUsdCent: Long) ->
            PriceChangedConfirmViewModel(screenType, currencyType, oldPriceUsdCent, newPriceUsdCent)
        }

        // The KYC screens: the application info sheet (app.kyc.info.KycInfoFragment) passes the
        // application; the KYC screen (presentation.fragment.kyc.KycFragment) passes the KYC type,
        // then the screen type; the review (presentation.fragment.kycreview.KycReviewFragment)
        // passes the KYC type.
        viewModel { (kycApplication: UserKycApplication) -> KycInfoViewModel(kycApplication) }
        viewModel { (kycType: KycType, screenType: KycScreenType) -> KycViewModel(screenType, kycType, get(), get(), get()) }
        viewModel { (kycType: KycType) -> KycReviewViewModel(kycType, get(), get()) }

        // The transactions tab (presentation.fragment.transactions.TransactionsFragment), its
        // history page (history.HistoryFragment) with the options sheet, which passes the
        // options, and the date picker, which passes the selected date; the KYC history page
        // (kyc.verification.VerificationFragment); the history event screen, which passes the event.
        viewModel { TransactionsViewModel() }
        viewModel { HistoryViewModel(get(), get()) }
        viewModel { (historyOptions: HistoryOptions) -> HistoryFilterViewModel(historyOptions) }
        viewModel { (selectedDate: Long) -> DateRangeViewModel(selectedDate) }
        viewModel { VerificationViewModel(get()) }
        viewModel { (historyEvent: HistoryEvent) -> HistoryEventViewModel(historyEvent, get()) }

        // The withdraw trade URL screen (presentation.fragment.withdrawtradeurl.WithdrawTradeUrlFragment)
        // and its trade URL form (tradeurl.ErrorScreenFactory), which passes the error source and message.
        viewModel { EmptyViewModel() }
        viewModel { (type: ErrorSource, errorMessage: String?) -> TradeUrlViewModel(type, errorMessage, get()) }
        factory<TradeOperations> { TradeService(get(), get(), get()) }

        // The storefront links sheet (storefront.StorefrontLinksFragment) passes the game and the user.
        viewModel { (game: Game, user: User2) -> StorefrontViewModel(game, user, get()) }
        factoryOf(::ClipboardCopier3)

        // The delete-account flow (presentation.fragment.deleteaccount.DeleteAccountFragment) and its
        // steps: link email (elvolor.DeleteAccountLinkEmailFragment), confirm email (passes the email), initiate,
        // its confirmation sheet and the reason picker.
        viewModel { DeleteAccountViewModel(get()) }
        viewModel { DeleteAccountLinkEmailViewModel(get()) }
        viewModel { (email: String) -> DeleteAccountConfirmEmailViewModel(email, get()) }
        viewModel { DeleteAccountInitiateViewModel(get()) }
        viewModel { DeleteAccountInitiateConfirmViewModel(get()) }
        viewModel { DeleteAccountReasonViewModel(get()) }
        // The delete-account flow's progress step (feature.processing.ProcessingFragment) passes its type.
        viewModel { (type: feature.processing.ProcessingType) -> feature.processing.ProcessingViewModel(type) }
        factoryOf(::UserEmailStatusUseCase)
        factoryOf(::UserEmailLookup)
        factoryOf(::AccountController)
        factoryOf(::UserDispatchersHolder)
        factoryOf(::PaymentCountryController)
        factoryOf(::UserDataRefresher)

        // The P2P settings screen (presentation.fragment.p2psettings.P2PSettingsFragment) and the
        // Steam settings screen it opens (presentation.fragment.ralvavia.RalvaViaFragment), which
        // passes its screen params.
        viewModel { app.ralvavia.P2PSettingsViewModel(get()) }
        factory<ViewRepository> { SharedFlowObserver(get(), get()) }
        viewModel { (screenParams: RalvaViaScreenParams) -> navigation4.RalvaViaViewModel(screenParams, get()) }
        factory<OfferActions> { TradeServiceImpl(get(), get(), get()) }

        // The my store screen (presentation.fragment.my_store.MyStoreFragment) and its username
        // editor (my_store_username_edit.MyStoreUsernameEditDialogFragment), which passes the alias.
        viewModel { MyStoreViewModel(get()) }
        factoryOf(::MarketActions)
        viewModel { (currentUsername: String?) -> UsernameEditViewModel(currentUsername, get()) }
        factoryOf(::AliasSelector)

        // The username screen (presentation.fragment.username.UsernameFragment) passes the username.
        viewModel { (initialUsername: String) -> UsernameViewModel(initialUsername, get()) }
        factory<ReportRepository> { UsernameSetterImpl(get(), get()) }

        // The wallet sign-in (presentation.fragment.dravovan.DravoVanFragment) passes its screen type;
        // its connect and sign steps (blockchain.connect.BlockchainConnectFragment) pass their screen.
        viewModel { (screenType: DravoVanScreenType) -> DravoVanViewModel(screenType, get()) }
        viewModel { (screen: BlockchainConnectScreen) -> BlockchainConnectViewModel(screen) }
        factoryOf(::TradeSessionManager)

        // The MetaMask account screen (presentation.fragment.metamaskaccount.MetamaskAccountFragment).
        viewModel { MetamaskAccountViewModel(get()) }
        factoryOf(::ClipboardCopier)

        // The markdown agreements (presentation.fragment.markdownagreement: the navigation host and the
        // dialog pass their screen type to the presenter, the agreement page to its view model).
        viewModel { (type: MarkdownAgreementScreenType) -> MarkdownAgreementPresenter(type) }
        viewModel { (type: MarkdownAgreementScreenType) -> MarkdownAgreementViewModel(type, get()) }

        // The FAQ: the categories (presentation.fragment.faq.categories.FaqCategoriesFragment) pass the
        // anchor category id, a category (presentation.fragment.faq.category.FaqCategoryFragment) passes itself.
        viewModel { (anchorCategoryId: String?) -> FaqCategoriesViewModel(anchorCategoryId, get()) }
        viewModel { (faqCategory: FaqCategory) -> FaqViewModel(faqCategory, get()) }

        // The support sheet (presentation.fragment.support.prompt.SupportDialogFragment).
        viewModel { SupportPromptViewModel(get(), get(), androidContext()) }

        // Sign-in: the login screen (P/login), its 2FA code step (P/twofaverification) passes the
        // provider, e-mail and result hash; the linked-account screens pass their provider.
        viewModel { LoginViewModel(get(), get()) }
        viewModel { (signInProvider: SignInProvider?, email: String?, resultHash: String) ->
            twofa2.TwoFAVerificationViewModel(signInProvider, email, resultHash, get(), get())
        }
        viewModel { (signInProvider: SignInProvider) -> app.presentation.state2.AccountNotConnectedViewModel(signInProvider) }
        viewModel { (signInProvider: SignInProvider) -> app.accountconnected.AccountAlreadyConnectedViewModel(signInProvider) }
        // E-mail and password (P/email, P/password, P/emailverification with its e-mail link step).
        // Forgot password (presentation.fragment.forgotpassword.ForgotPasswordFragment).
        viewModel { app.forgotpassword.ForgotPasswordViewModel(get()) }
        // Change, set or reset the password (P/changepassword) passes its screen type; SellViewModel runs the calls.
        factory<app.payment2.NavigationHelper> { app.payment2.SellViewModel(get(), get()) }
        viewModel { (type: com.garvetor.dmarketmobile.presentation.fragment.changepassword.ChangePasswordScreenType) ->
            com.garvetor.dmarketmobile.presentation.fragment.changepassword.ChangePasswordViewModel(type, get(), get())
        }
        // External sign-in in a web view (P/externallogin) passes its screen type (provider and flow).
        viewModel { (type: com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType) ->
            com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginViewModel(type, get(), get())
        }
        // The X and LifeBeyond account screens (P/twitteraccount, P/lifebeyondaccount) follow the user's linked accounts.
        factory<app.payment2.UserStateSource> { app.payment2.UserStateObserver(get()) }
        viewModel { twitter.TwitterAccountViewModel(get()) }
        viewModel { app.brilebex.BrileBexViewModel(get()) }
        viewModel { (screenType: com.garvetor.dmarketmobile.presentation.fragment.email.EmailScreenType) -> app.email.EmailViewModel(screenType, get()) }
        viewModel { (email: String, subscribeToNewsletters: Boolean) -> app.ui.password.PasswordViewModel(email, subscribeToNewsletters, get(), get()) }
        viewModel { (type: com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType, email: String) ->
            app.emailverification.EmailVerificationViewModel(type, email)
        }
        viewModel { (type: app.email.link.EmailLinkType, email: String) -> app.email.link.EmailLinkViewModel(type, email, get(), get()) }
        // 2FA setup, enable and disable (P/twofa with its setup, code and result steps).
        viewModel { app.twofa.TwoFAViewModel(get()) }
        viewModel { (secret: String) -> twofa.TwoFaSetupViewModel(secret, get()) }
        viewModel { (type: app.twofa2.TwoFaScreenType) -> app.twofa2.TwoFaViewModel(type) }
        viewModel { (isEnabled: Boolean) -> app.twofa.result.TwoFaResultViewModel(isEnabled) }

        // The P2P onboarding screens (presentation.fragment.onboarding.p2p.general / .market) pass their screen type.
        viewModel { (type: com.garvetor.dmarketmobile.presentation.fragment.onboarding.p2p.general.P2POnboardingGeneralScreenType) -> app.onboarding.general.P2POnboardingGeneralViewModel(get(), type) }
        factory<app.payment2.CacheRepository> { app.payment2.OnboardingService(get(), get(), get()) }
        viewModel { (type: com.garvetor.dmarketmobile.presentation.fragment.onboarding.p2p.market.P2POnboardingMarketScreenType) -> app.onboarding.p2pmarket.P2POnboardingMarketViewModel(get(), type) }
        factory<app.payment2.SyncController> { app.payment2.OnboardingLauncher(get(), get(), get()) }
        // The sell type picker (sell.SellTypePickerFragment) passes the selected sell screen type.
        viewModel { (type: com.garvetor.dmarketmobile.presentation.fragment.sell.SellScreenType) -> sell.SellTypePickerViewModel(type) }
        // The sell host (presentation.fragment.sell.SellFragment) passes its screen type and item selection type, the sell-type
        // pager (app.sell.action.SellBatchFragment) its preferred sell type and the selection type, each sell list
        // (app.deposit.SellItemsFragment) its sell type and the selection type.
        viewModel { (type: com.garvetor.dmarketmobile.presentation.fragment.sell.SellScreenType, selection: com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType) ->
            app.sell.SellViewModel(type, selection, get(), get(), get(), get())
        }
        factory<app.payment2.ListingController> { app.payment2.DepositCoordinator(get(), get(), get(), get(), get()) }
        viewModel { (type: app.deposit.SellSource, selection: com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType) ->
            app.sell.action.SellBatchViewModel(type, get(), selection, get(), get(), get())
        }
        factoryOf(::TradeToggler)
        viewModel { (type: app.deposit.SellSource, selection: com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType) ->
            app.deposit.SellItemsViewModel(type, selection, get(), get(), get(), get(), get())
        }
        factory<app.payment2.ItemOffersApi> {
            app.payment2.TradeActionsImpl2(get(), get<app.repository.MarketService>() as app.repository.GarvetorRepository, get(), get(), get(), get(), get(), get())
        }
        // The batch price menu (app.sellprice.BatchPriceMenuDialog) passes the offers' details and the current price type.
        viewModel { (details: app.market.model.AppraiseOffersDetails, type: app.market.model.PriceType) -> app.sellprice.BatchPriceMenuViewModel(details, type) }
        // The price confirmation sheet (app.pricing.confirmation.PriceConfirmationDialogFragment) passes its screen type.
        viewModel { (type: app.pricing.confirmation.PriceConfirmationScreenType) -> app.pricing.confirmation.PriceConfirmationViewModel(type) }
        // The withdraw result (presentation.fragment.withdrawresult.WithdrawResultFragment) passes the item count.
        viewModel { (itemCount: Int) -> withdrawresult.WithdrawResultViewModel(itemCount) }
        // The result screen (app.result.ResultFragment) passes its result type and the title's parameters, colours and fonts.
        viewModel { (type: app.result.TradeResult, titleParameters: Array<String>?, colorIds: IntArray?, fontIds: IntArray?) ->
            app.result.ResultViewModel(type, titleParameters, colorIds, fontIds)
        }
        // The deal-in-progress screen (presentation.fragment.pelvevex.PelveVexFragment) passes its type and result arguments.
        viewModel { (type: com.garvetor.dmarketmobile.presentation.fragment.pelvevex.PelveVexScreenType, resultArguments: android.os.Bundle) ->
            app.pelvevex.PelveVexViewModel(type, resultArguments, get())
        }
        // The withdraw screen (presentation.fragment.withdraw.WithdrawFragment) passes the item selection type.
        viewModel { (type: com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType) ->
            com.garvetor.dmarketmobile.presentation.fragment.withdraw.WithdrawViewModel(type, get(), get(), get())
        }
        // The P2P decline-deal sheet (app.belderel.P2pSteamDeclineDealFragment) passes the user's side and the trade offer link.
        viewModel { (type: app.belderel.TradeRole, tradeOfferLink: String) -> app.belderel.P2pSteamDeclineViewModel(type, tradeOfferLink) }
        // The trade timer (trade.timer.TradeTimerFragment) passes its flow type.
        viewModel { (flowType: trade.timer.FlowType) -> trade.timer.TradeTimerViewModel(get(), get(), flowType, get()) }
        // The trade progress (trade.progress.TradeProgressFragment), the deposit host's screen for an item traded off Steam.
        viewModel { trade.progress.TradeProgressViewModel(get()) }
        // The Steam-trade deposit host (presentation.fragment.exchange.ExchangeFragment) passes its source and the two game ids.
        viewModel { (source: com.garvetor.dmarketmobile.model.Source, userGameId: String, marketGameId: String) ->
            exchange.ExchangeViewModel(source, userGameId, marketGameId, get(), get())
        }
        // The target result (presentation.fragment.targetresult.TargetResultFragment) passes its screen type.
        viewModel { (type: com.garvetor.dmarketmobile.presentation.fragment.targetresult.TargetResultScreenType) ->
            com.garvetor.dmarketmobile.presentation.fragment.targetresult.TargetResultViewModel(type, get(), get())
        }
        // The target search (presentation.fragment.targetsearch.TargetSearchFragment) passes the edited target's id.
        viewModel { (targetId: String?) -> app.targetsearch.TargetSearchViewModel(targetId, get(), get()) }
        // The target list (presentation.fragment.target.TargetFragment) gets its screen type from the navigation arguments.
        viewModel { (type: com.garvetor.dmarketmobile.presentation.fragment.target.TargetScreenType) ->
            com.garvetor.dmarketmobile.presentation.fragment.target.TargetViewModel(type, get(), get())
        }
        // The target editor (presentation.fragment.targeteditor.TargetEditorFragment) edits one target of the list.
        viewModel { (state: android.os.Parcelable, details: com.garvetor.dmarketmobile.model.AppraiseTargetDetails) ->
            com.garvetor.dmarketmobile.presentation.fragment.targeteditor.TargetEditorViewModel(state, details, get(), get())
        }
        // The target price screen (presentation.fragment.targetprice.TargetPriceFragment) passes the item, currency, price and appraisal.
        viewModel { (gameId: String, itemTitle: String, currencyType: CurrencyType, price: Long, details: com.garvetor.dmarketmobile.model.AppraiseTargetDetails) ->
            app.pricing.TargetPriceViewModel(gameId, itemTitle, currencyType, price, details, get(), get())
        }
        // The target property screen (presentation.fragment.targetproperty.TargetPropertyFragment) passes the control, its
        // parent control, the selected value, the parent's value and whether values add up.
        viewModel { (control: com.garvetor.dmarketmobile.model.TargetConstructorControl, parent: com.garvetor.dmarketmobile.model.TargetConstructorControl?,
                     selected: String, floatRange: String?, allowMultiple: Boolean) ->
            com.garvetor.dmarketmobile.presentation.fragment.targetproperty.TargetPropertyViewModel(control, parent, selected, floatRange, allowMultiple, get(), get())
        }
        // The payment target screen (presentation.fragment.paymenttarget.PaymentTargetFragment) passes whether a card must be
        // authorised, the method, the field and tokenisation values, the amount and the suggested amount (null when none).
        viewModel { params ->
            payment.target.PaymentTargetViewModel(params.get(0), params.get(1), params.get(2), params.get(3), params.get(4), params.get(5), get())
        }
        factory<app.payment2.RefreshRepository> { app.payment2.UserObservableImpl(get()) }
        // The balance result screen (presentation.fragment.balanceresult.BalanceResultFragment) passes its result type.
        viewModel { params -> com.garvetor.dmarketmobile.presentation.fragment.balanceresult.BalanceResultPresenter(params.get(), get()) }
        // The redeem code screen (presentation.fragment.redeemcode.RedeemCodeFragment).
        viewModel { redeem.RedeemCodeViewModel(get()) }
        // The redeemed items (presentation.fragment.redeemcodeitems.RedeemCodeItemsFragment) pass the items.
        viewModel { (itemList: List<com.garvetor.dmarketmobile.model.Item>) -> redeem.items.RedeemCodeItemsViewModel(itemList, get()) }
        // The balance screen (presentation.fragment.balance.BalanceFragment) and its tabs: USD (app.balance2.BalanceUsdFragment,
        // with the currency picker app.currency.CurrencyDialogFragment) and DMC (app.ixberio.BalanceDmcFragment).
        viewModel { app.balance.BalanceViewModel(get()) }
        viewModel { app.balance2.UserKycViewModel(get(), get(), get(), get()) }
        viewModel { app.currency.CurrencyViewModel(get()) }
        viewModel { app.ixberio.BalanceDmcViewModel(get(), get()) }
        // The DMC deposit address (presentation.fragment.depositdmc.DepositDmcFragment).
        viewModel { app.deposit.dmc.DepositDmcViewModel(get()) }
        // The payment card authorize screen (presentation.fragment.paymentcardauthorize.PaymentCardAuthorizeFragment) passes
        // the payment type and method, the field and tokenisation values and the amount, in that order.
        viewModel { (paymentType: com.garvetor.dmarketmobile.model.PaymentType, paymentMethod: com.garvetor.dmarketmobile.model.PaymentMethod,
                     itemFieldValueMap: com.garvetor.dmarketmobile.presentation.util.ParcelableStringMap,
                     tokenizationValueMap: com.garvetor.dmarketmobile.presentation.util.ParcelableStringMap, amount: Long) ->
            app.payment3.PaymentCardAuthorizeViewModel(paymentType, paymentMethod, itemFieldValueMap, tokenizationValueMap, amount, get())
        }
        // The subscription purchase (presentation.fragment.subscription.SubscriptionFragment) passes the subscription.
        viewModel { (marketSubscription: com.garvetor.dmarketmobile.model.MarketSubscription) ->
            subscriptionscreen.SubscriptionViewModel(marketSubscription, get(), get())
        }
        // The subscription success dialog (app.subscription.success.SubscriptionSuccessDialog) passes the bought subscription.
        viewModel { (marketSubscription: com.garvetor.dmarketmobile.model.MarketSubscription) ->
            app.subscription.success.SubscriptionSuccessViewModel(marketSubscription)
        }
        // The USD deposit/withdraw method choice (presentation.fragment.usdaction.UsdActionFragment) passes its screen type.
        viewModel { (type: com.garvetor.dmarketmobile.presentation.fragment.usdaction.UsdActionScreenType) ->
            com.garvetor.dmarketmobile.presentation.fragment.usdaction.UsdActionViewModel(type, get(), get(), get())
        }
        // The payment method form (presentation.fragment.paymentmethod.PaymentMethodFragment) passes flow name, payment type, method, amount and picked value.
        viewModel { params ->
            com.garvetor.dmarketmobile.presentation.fragment.paymentmethod.PaymentMethodViewModel(
                params.get(0), params.get(1), params.get(2), params.get(3), params.get(4), get()
            )
        }
        // The payment transaction screen (presentation.fragment.paymenttransaction.PaymentTransactionFragment) passes flow name, method, type, amount and transaction.
        viewModel { params ->
            com.garvetor.dmarketmobile.presentation.fragment.paymenttransaction.PaymentTransactionViewModel(
                params.get(0), params.get(1), params.get(2), params.get(3), params.get(4), get(), get(), get(), get()
            )
        }
        // The payment country picker (presentation.fragment.paymentcountry.PaymentCountryFragment) passes the states mode and country.
        viewModel { (isStatesModeEnabled: Boolean, country: com.garvetor.dmarketmobile.model.PaymentCountry?) ->
            paymentcountry.PaymentCountryViewModel(isStatesModeEnabled, country, get())
        }
        // The blockchain confirmation countdown (presentation.fragment.blockchaintransactionconfirmation.BlockchainTransactionConfirmationFragment).
        viewModel { app.countdown.CountdownViewModel() }
        // The QIWI pseudo widget (presentation.fragment.qiwi.pseudowidget.QiwiPseudoWidgetFragment) passes type, method and amount.
        viewModel { (paymentType: com.garvetor.dmarketmobile.model.PaymentType, paymentMethod: com.garvetor.dmarketmobile.model.PaymentMethod, amount: Long) ->
            com.garvetor.dmarketmobile.presentation.fragment.qiwi.pseudowidget.QiwiPseudoWidgetViewModel(paymentType, paymentMethod, amount, get(), get())
        }
        // The Tipalti info screen (presentation.fragment.tipalti.info.TipaltiInfoFragment) passes the timeout flag, type, method, saved field and amount.
        viewModel { (isTimeoutInfoViewVisible: Boolean, paymentType: com.garvetor.dmarketmobile.model.PaymentType,
                     paymentMethod: com.garvetor.dmarketmobile.model.PaymentMethod,
                     fieldValue: com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue?, amount: Long) ->
            com.garvetor.dmarketmobile.presentation.fragment.tipalti.info.TipaltiInfoViewModel(isTimeoutInfoViewVisible, paymentType, paymentMethod, fieldValue, amount, get())
        }
        // The Tipalti tokenization screen (presentation.fragment.tipalti.tokenization.TipaltiTokenizationFragment) passes type, method, amount and saved field.
        viewModel { (paymentType: com.garvetor.dmarketmobile.model.PaymentType, paymentMethod: com.garvetor.dmarketmobile.model.PaymentMethod,
                     amount: Long, fieldValue: com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue?) ->
            com.garvetor.dmarketmobile.presentation.fragment.tipalti.tokenization.TokenizationPresenter(paymentType, paymentMethod, fieldValue, amount, get(), get())
        }
        // The sorting sheet (app.sortingdialog.SortingDialogFragment) passes the filter holder type.
        viewModel { (holderType: FilterHolderType) -> app.sortingdialog.SortingViewModel(holderType, get()) }
        // The stickers filter (presentation.fragment.filter.stickers.StickersFilterDialogFragment) passes the holder type, the filter and the game id.
        viewModel { (holderType: FilterHolderType, filter: com.garvetor.dmarketmobile.model.Filter, gameId: String) ->
            app.stickers.filter.StickerSlotsViewModel(holderType, filter, gameId, get(), get())
        }
        factory { app.payment2.FilterLoader(get(), get()) }
        // The item menu sheet (presentation.fragment.item.menu.ItemMenuDialogFragment) passes its menu items.
        viewModel { (menuItemsSet: com.garvetor.dmarketmobile.presentation.fragment.item.menu.ItemMenuItemsSet) ->
            app.navigation.itemmenu.ItemMenuDialogViewModel(menuItemsSet)
        }
        // The game filter (presentation.fragment.filter.game.GameFilterDialogFragment) passes the holder and screen types.
        viewModel { (filterHolderType: FilterHolderType, screenType: com.garvetor.dmarketmobile.presentation.fragment.filter.game.GameFilterScreenType) ->
            com.garvetor.dmarketmobile.presentation.fragment.filter.game.GameFilterViewModel(filterHolderType, screenType, get())
        }
        // The item filter screen (presentation.fragment.filter.FilterFragment) passes the filter holder type.
        viewModel { (filterHolderType: FilterHolderType) ->
            com.garvetor.dmarketmobile.presentation.fragment.filter.FilterViewModel(filterHolderType, get(), get())
        }
        factory { app.payment2.FilterLauncher(get(), get()) }
        // The item stickers sheet (presentation.fragment.stickers.ItemStickersDialogFragment) passes the item.
        viewModel { (item: com.garvetor.dmarketmobile.model.Item) ->
            com.garvetor.dmarketmobile.presentation.fragment.stickers.ItemStickersViewModel(item, get())
        }
        // The item stack (presentation.fragment.itemstack.ItemStackFragment) passes the item and the user offer id.
        viewModel { (item: com.garvetor.dmarketmobile.model.Item?, userOfferId: String?) ->
            app.item.event.ItemViewModel(item, userOfferId, get(), get())
        }
        factory { app.payment2.LinkResolveController(get()) }
        // The item claim (presentation.fragment.claim.ItemClaimFragment) passes the item.
        viewModel { (item: com.garvetor.dmarketmobile.model.Item) -> itemclaim.ItemClaimViewModel(item, get()) }
        // The pack opening (presentation.fragment.openpack.OpenPackFragment) passes the pack.
        viewModel { (item: com.garvetor.dmarketmobile.model.Item) -> com.garvetor.dmarketmobile.presentation.fragment.openpack.OpenPackViewModel(item, get()) }
        // The item details (app.item.detail.ItemFragment) pass the item, the holder type and the back button flag.
        viewModel { (item: com.garvetor.dmarketmobile.model.Item, holderType: FilterHolderType, isBackButtonEnabled: Boolean) ->
            app.item.detail.ItemViewModel(item, holderType, isBackButtonEnabled, get(), get(), get(), get(), get())
        }
        // The item unavailable sheet (app.unavailableitem.ItemUnavailableFragment) passes the item, its list options and the market url.
        viewModel { (item: com.garvetor.dmarketmobile.model.Item?, listOptions: com.garvetor.dmarketmobile.model.ListOptions?, marketUrl: String?) ->
            app.unavailableitem.ItemUnavailableViewModel(item, listOptions, marketUrl, get(), get())
        }
        // The sales-info filters sheet (app.filter2.SalesInfoFiltersDialog) passes its screen, source and list options.
        viewModel { (screen: app.filter2.FilterScreen, source: app.filter2.OrderBookSource, listOptions: app.market.model.ItemSalesInfoListOptions) ->
            app.filter2.FilterViewModel(screen, source, listOptions)
        }
        // The buy screen (presentation.fragment.buy.BuyFragment) passes the selection type and the source.
        viewModel { (itemSelectionType: com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType, source: Source) ->
            com.garvetor.dmarketmobile.presentation.fragment.buy.BuyPresenter(itemSelectionType, source, get(), get(), get())
        }
        // The Steam account screen (presentation.fragment.steamaccount.SteamAccountFragment).
        viewModel { com.garvetor.dmarketmobile.presentation.fragment.steamaccount.SteamAccountViewModel(get()) }
        // The quick target sheet shown from the item stack (app.allazo.AllaZoFragment).
        viewModel { app.allazo.AllaZoViewModel(get(), get(), get()) }
    }
}
