package app.di

import alert.AlertArguments
import alert.AlertViewModel
import app.navigation.events.FavoritesWizardPresenter
import auth2.AuthResult
import auth2.LoggedOutActionViewModel
import app.home.MarketHomeViewModel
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
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import org.koin.dsl.module
import app.action.ItemsRestrictionViewModel
import app.action.ParcelableMarketSection
import app.market.MarketViewModel
import app.payment2.FilterLoadInteractor
import app.payment2.FilterSelector
import app.payment2.FilterSyncController
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Game
import com.garvetor.dmarketmobile.model.SignInProvider
import connectaccount.ConnectAccountViewModel
import dorrera.DorreRaViewModel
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
        singleOf(::ReviewConfigProvider)
        single { NotificationsPromptManager(get<AppSharedPreferencesProvider>().preferences) }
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

        // The rating sheets (review.ReviewFragment and its subclasses) shown by the home screen.
        factoryOf(::ReviewRequester)
        viewModel { ReviewViewModel(get()) }

        // The notification permission prompt (app.notifications.NotificationsPromptFragment).
        viewModel { NotificationsPromptViewModel(get()) }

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
        viewModel { (game: Game, filterHolderType: FilterHolderType) -> DorreRaViewModel(game, filterHolderType) }
        viewModel { (signInProvider: SignInProvider) -> ConnectAccountViewModel(signInProvider, get()) }
        viewModel { NonPublicInventoryViewModel(get()) }

        // The user items tab (app.history.state.MyItemsFragment).
        viewModel { MyItemsViewModel(get()) }
        factoryOf(::GameFilterController)

        // The exchange tab's wizard (presentation.fragment.exchangewizard.ExchangeWizardFragment)
        // passes its screen type, source, initial-step and embedded flags, in that order.
        viewModel { (screenType: ExchangeWizardScreenType, source: Source, isInitialStep: Boolean, isEmbeddedScreen: Boolean) ->
            ExchangeWizardViewModel(screenType, source, isInitialStep, isEmbeddedScreen, get())
        }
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
    }
}
