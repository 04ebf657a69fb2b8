/*
 * Builds one Koin module that wires deep-link handling, the shared filter manager, the payment
 * card and payment method stores, and the info-dialog factories, then passes the same module to
 * many other declaration helpers. Each definition delegates to a Scope extension that builds the
 * instance, taking dependencies from get and caller-supplied values from the ParametersHolder. A
 * deep link goes from DeepLinkDispatcher through the singleton CompositeDeepLinkResolver to every
 * definition bound as DeepLinkHandler. Screen-level view models receive an already built feature
 * store as their first parameter, so the caller must resolve that store, with its own parameters,
 * before asking for the view model.
 */
package app.di2

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import app.buildconfig.AppBuildConfig
import app.di.ConfigModule
import app.filter.FilterHolderManager
import app.filter.FilterManager
import app.filter.FilterSource
import app.filter.stickers.StickersFiltersPresenter
import app.filter3.FilterViewModel
import app.json.SerializationProvider
import app.language.LanguageManager
import app.mvi.FeatureStore
import app.mvi.Reducer
import app.paymentcard.PaymentCardInputModel
import app.paymentfield.PaymentFieldProcessorFactory
import app.paymentfield.PaymentFieldReducer
import app.paymentfield.PaymentFieldViewModel
import app.paymentmethod.PaymentMethodReducer
import app.paymentmethod.PaymentMethodUseCaseFactory
import app.paymentmethod.PaymentMethodViewModel
import app.payment.CardPaymentProcessorFactory
import app.payment.PaymentStateReducer
import app.payment.PaymentMethodViewModel as PaymentViewModel
import app.payment.carddelete.PaymentCardDeleteActionModel
import app.payment.carddelete.PaymentCardDeleteController
import app.payment.ui.CardNavigator
import db.AppSharedPreferencesProvider
import db.SharedPreferencesProvider
import config.RemoteConfig
import app.remoteconfig.RemoteConfigSynchronizer
import app.repository.MarketService
import app.scope.AppCoroutineScope
import app.sell.mvi.SellReducer
import app.checkout.TokenizationService
import app.user.SignUpCacheStore
import app.user.SignUpCacheStore2
import app.user.UserRepository
import app.soltedor.SolteDorInfoViewModel
import app.deeplink.DeepLinkHandler
import app.deeplink.EmailVerificationSuccessHandler
import app.deeplink.ExchangeLinkHandler
import app.deeplink.IpConfirmationLinkHandler
import app.deeplink.NotificationLinkHandler
import app.deeplink.PasswordRecoveryLinkHandler
import app.deeplink.RedirectLinkHandler
import app.deeplink.VerifyEmailLinkHandler
import deeplink.CompositeDeepLinkResolver
import deeplink.DeepLinkDispatcher
import deeplink.DeepLinkManager
import deeplink.DeepLinkMatcher
import deeplink.DeepLinkResolver
import games.GamesManager
import infodialog.InfoDialogPresenterFactory
import infodialog.InfoDialogRouterFactory
import infodialog.InfoDialogUseCaseFactory
import infodialog.InfoDialogViewFactory
import dialog.model.SolteDorDialogConfig
import paymentcard.PaymentCardListPresenter
import paymentcard.add.PaymentCardAddScreenComponent
import paymentcountry2.PaymentCountryManager
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import com.garvetor.dmarketmobile.model.PaymentType
import com.garvetor.dmarketmobile.presentation.fragment.payment_card_add.PaymentCardAddFragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * Registers every definition on the receiving module. Koin resolves lazily at get time, so the
 * order of the lines below does not decide which dependency a lambda receives. The helper calls at
 * the end get this same module, whether as receiver or as the module argument, so all their
 * definitions end up in the one Module that createPaymentModule returns.
 */
private fun Module.defineModule(): Unit {
    // One ConfigModule instance per module build, captured by the two lambdas below, so the scope
    // singleton and every AppBuildConfig come from the same object.
    val most = ConfigModule()
    // As a single, createSdk runs once, on first resolution, and every later
    // get<AppCoroutineScope>() returns that same scope, including the ones taken by
    // DeepLinkDispatcher and FilterHolderManager.
    single<AppCoroutineScope> { provideApplication(most, it) } bind AppCoroutineScope::class
    // A factory, so createConfig is called again on the shared ConfigModule each time
    // AppBuildConfig is requested.
    factory<AppBuildConfig> { provideRepository(most, it) } bind AppBuildConfig::class
    // One dispatcher for the whole app, also reachable as DeepLinkManager. Resolving it first
    // resolves the resolver singleton below, which builds every DeepLinkHandler.
    single<DeepLinkDispatcher> { createContextProvider(it) } bind DeepLinkManager::class
    // One resolver, exposed under three types. Because it is a single, the handler list it
    // collects is fixed the first time it is built.
    single<CompositeDeepLinkResolver> { createPaymentNavigator(it) } binds
        arrayOf(DeepLinkResolver::class, DeepLinkMatcher::class)
    // One filter holder shared under FilterManager and FilterSource, so ExchangeLinkHandler and
    // any FilterSource reader see the same instance.
    single<FilterHolderManager> { createPaymentController(it) } binds
        arrayOf(FilterManager::class, FilterSource::class)
    // The seven handlers below are factories bound to DeepLinkHandler, which is what makes each of
    // them part of the getAll<DeepLinkHandler>() list that createPaymentNavigator passes to the
    // resolver. A new handler must carry this binding to be reached by deep links.
    factory<VerifyEmailLinkHandler> { createPaymentAdapter(it) } bind DeepLinkHandler::class
    factory<IpConfirmationLinkHandler> { createPaymentListener(it) } bind DeepLinkHandler::class
    factory<EmailVerificationSuccessHandler> { createPaymentCallback(it) } bind DeepLinkHandler::class
    factory<NotificationLinkHandler> { createPaymentResult(it) } bind DeepLinkHandler::class
    factory<ExchangeLinkHandler> { createPaymentSession(it) } bind DeepLinkHandler::class
    factory<PasswordRecoveryLinkHandler> { createHandler(it) } bind DeepLinkHandler::class
    factory<RedirectLinkHandler> { createStateHolder(it) } bind DeepLinkHandler::class
    // The cache store can be requested either as SignUpCacheStore or as SignUpCacheStore2. Each
    // request builds a new instance over the same preferences and serialization providers.
    factory<SignUpCacheStore> { createPaymentService(it) } bind SignUpCacheStore2::class
    // Needs two parameters in order, a PaymentMethod and then a PaymentType. Each call builds a
    // new store with its own processor factory and reducer.
    factory<PaymentViewModel> { createPaymentMethodArgs(it) } bind FeatureStore::class
    // Factories bound to Reducer and FeatureStore appear together in getAll lookups for those
    // types, alongside the other reducers and stores bound here.
    factory<PaymentStateReducer> { createPaymentStateReducer(it) } bind Reducer::class
    factory<CardPaymentProcessorFactory> { createPaymentCardModel(it) }
    factory<PaymentCardInputModel> { createPaymentCardAddArgs(it) }
    // Takes one PaymentMethodItemFieldValue parameter. The processor factory and reducer are
    // resolved fresh for every field store.
    factory<PaymentFieldViewModel> { createPaymentFieldArgs(it) } bind FeatureStore::class
    factory<PaymentFieldReducer> { createPaymentFieldModel(it) } bind Reducer::class
    factory<PaymentFieldProcessorFactory> { createPaymentFieldValidator(it) }
    // The three fragment-based definitions from here on need the fragment as their first
    // parameter, so they can only be resolved from code that already holds that fragment.
    factory<PaymentCardDeleteActionModel> { createFragmentArgs(it) }
    // Same two-parameter contract as the store above (PaymentMethod, then PaymentType), but wired
    // to the PaymentMethodUseCaseFactory and PaymentMethodReducer.
    factory<PaymentMethodViewModel> { createCardMethodArgs(it) } bind FeatureStore::class
    factory<PaymentMethodReducer> { createCardMethodModel(it) } bind Reducer::class
    factory<PaymentMethodUseCaseFactory> { createCardMethodDetails(it) }
    factory<CardNavigator> { createFragmentHolder(it) }
    // The four info-dialog factories form a small graph: the presenter factory needs the use case
    // factory and a SellReducer, and the view factory needs the router factory. All four are
    // unscoped factories.
    factory<InfoDialogPresenterFactory> { createCardValidation(it) }
    factory<InfoDialogRouterFactory> { createCardValidator(it) }
    factory<InfoDialogUseCaseFactory> { createCardFormatter(it) }
    factory<InfoDialogViewFactory> { createCardFormatterWrapper(it) }
    factory<SellReducer> { createCardSubmitter(it) } bind Reducer::class
    // The viewModel definitions keep their instance for the lifetime of the Android ViewModel
    // owner. The feature passed in as a parameter is therefore only used the first time that owner
    // asks for it.
    viewModel<StickersFiltersPresenter> { createPaymentViewModel(it) }
    viewModel<PaymentCardAddScreenComponent> { createPaymentCardViewModel(it) }
    viewModel<PaymentCardDeleteController> { createPaymentFieldViewModel(it) }
    viewModel<PaymentCardListPresenter> { createPaymentMethodViewModel(it) }
    viewModel<SolteDorInfoViewModel> { createPaymentSettingsViewModel(it) }
    // These helpers are defined on Module and add further definitions into this same module.
    declareAggregateFactory()
    declareRuleFactory()
    declareRepositoryFactory()
    declarePolicyFactory()
    declareSourceFactory()
    declareGatewayFactory()
    declareHandlerFactory()
    declareViewModel()
    NetworkModule.declareNetworkConfig(module = this)
    NetworkModule.declareOkHttpClient(module = this)
    NetworkModule.declarePureOkHttpClient(module = this)
    registerLocalStore()
    registerCacheStore()
    registerSettingsStore()
    registerPreferences()
    AndroidModule.declareAndroidStore(module = this)
    RepositoryModule.declareRepositories(module = this)
    RepositoryModule.declareAccountStore(module = this)
    RepositoryModule.declareAccountService(module = this)
    RepositoryModule.declareMessageBus(module = this)
    RepositoryModule.declareCacheBinding(module = this)
    registerSyncManager()
    registerSessionStore()
    registerConfig()
    registerEnvironment()
    registerEnvironmentFactory()
    WebModule.declareWebUrl(module = this)
    registerAccountRepository()
    registerAccountClient()
    PreferencesModule.declarePreferences(module = this)
    declareStoreFactory()
    declareSyncStoreFactory()
    ServicesModule.declareService(module = this)
    declareSessionSingleton()
    declareCacheSingleton()
    declareSyncSingleton()
    declareContextSingleton()
    AppConfigModule.declareConfig(module = this)
    registerViewModel()
    registerController()
    registerHelper()
    registerGateway()
    registerStore()
}

/**
 * Ignores the parameters and asks the ConfigModule for the coroutine scope, using the Application
 * that Koin must already hold.
 */
private fun Scope.provideApplication(most: ConfigModule, holder: ParametersHolder):
    AppCoroutineScope = most.createSdk(application = get<Application>())

/**
 * Builds AppBuildConfig purely from the captured ConfigModule; nothing is read from the scope or
 * the parameters.
 */
private fun Scope.provideRepository(most: ConfigModule, holder: ParametersHolder): AppBuildConfig =
    most.createConfig()

private fun Scope.createHandler(holder: ParametersHolder): PasswordRecoveryLinkHandler =
    PasswordRecoveryLinkHandler()

private fun Scope.createStateHolder(holder: ParametersHolder): RedirectLinkHandler = RedirectLinkHandler()

/**
 * Both providers must already be registered, otherwise resolution fails when this store is first
 * requested.
 */
private fun Scope.createPaymentService(holder: ParametersHolder): SignUpCacheStore = SignUpCacheStore(
        sharedPreferencesProvider = get<SharedPreferencesProvider>(),
        kotlinxSerializationProvider = get<SerializationProvider>()
    )

/**
 * component1 and component2 read the first and second injected parameters by position, so
 * parametersOf(method, type) must follow that order. Swapping them, or omitting one, fails at
 * resolution time.
 */
private fun Scope.createPaymentMethodArgs(holder: ParametersHolder): PaymentViewModel = PaymentViewModel(
        paymentMethod = holder.component1<PaymentMethod>(),
        paymentType = holder.component2<PaymentType>(),
        useCaseFactory = get<CardPaymentProcessorFactory>(),
        reducer = get<PaymentStateReducer>()
    )

private fun Scope.createPaymentStateReducer(holder: ParametersHolder): PaymentStateReducer =
    PaymentStateReducer()

/**
 * Combines the tokenization service and the market service, both taken from the scope, into the
 * processor factory used by the payment store.
 */
private fun Scope.createPaymentCardModel(holder: ParametersHolder): CardPaymentProcessorFactory =
    CardPaymentProcessorFactory(checkoutRepository = get<TokenizationService>(),
        repository = get<MarketService>())

/**
 * The PaymentCardAddFragment instance comes from the caller as the only parameter.
 */
private fun Scope.createPaymentCardAddArgs(holder: ParametersHolder): PaymentCardInputModel =
    PaymentCardInputModel(fragment = holder.component1<PaymentCardAddFragment>())

/**
 * The single parameter is the field value item; everything else comes from the container.
 */
private fun Scope.createPaymentFieldArgs(holder: ParametersHolder): PaymentFieldViewModel =
    PaymentFieldViewModel(item = holder.component1<PaymentMethodItemFieldValue>(),
        useCaseFactory = get<PaymentFieldProcessorFactory>(),
        reducer = get<PaymentFieldReducer>())

private fun Scope.createPaymentFieldModel(holder: ParametersHolder): PaymentFieldReducer =
    PaymentFieldReducer()

private fun Scope.createPaymentFieldValidator(holder: ParametersHolder): PaymentFieldProcessorFactory =
    PaymentFieldProcessorFactory(repository = get<MarketService>())

/**
 * Takes the app-wide coroutine scope and the DeepLinkResolver binding, which is the
 * CompositeDeepLinkResolver singleton declared in defineModule.
 */
private fun Scope.createContextProvider(holder: ParametersHolder): DeepLinkDispatcher =
    DeepLinkDispatcher(context = get<Context>(),
        applicationScope = get<AppCoroutineScope>(),
        deepLinkNavParamsPicker = get<DeepLinkResolver>())

/**
 * Accepts any Fragment as its first parameter, not only a specific fragment type.
 */
private fun Scope.createFragmentArgs(holder: ParametersHolder): PaymentCardDeleteActionModel =
    PaymentCardDeleteActionModel(fragment = holder.component1<Fragment>())

/**
 * Despite sharing the simple name with the aliased PaymentViewModel, this is the app.paymentmethod
 * type and uses its own use case factory and reducer.
 */
private fun Scope.createCardMethodArgs(holder: ParametersHolder): PaymentMethodViewModel =
    PaymentMethodViewModel(paymentMethod = holder.component1<PaymentMethod>(),
        paymentType = holder.component2<PaymentType>(),
        useCaseFactory = get<PaymentMethodUseCaseFactory>(),
        reducer = get<PaymentMethodReducer>())

private fun Scope.createCardMethodModel(holder: ParametersHolder): PaymentMethodReducer =
    PaymentMethodReducer()

/**
 * Pulls the user repository, the payment country manager and the market service. All three must be
 * registered in this or another loaded module.
 */
private fun Scope.createCardMethodDetails(holder: ParametersHolder): PaymentMethodUseCaseFactory =
    PaymentMethodUseCaseFactory(userManager = get<UserRepository>(),
        paymentCountryManager = get<PaymentCountryManager>(),
        repository = get<MarketService>())

/**
 * The navigator is bound to the Fragment passed by the caller, and each request builds a new
 * navigator.
 */
private fun Scope.createFragmentHolder(holder: ParametersHolder): CardNavigator =
    CardNavigator(fragment = holder.component1<Fragment>())

/**
 * Each presenter factory gets its own new InfoDialogUseCaseFactory and SellReducer, because both
 * are factories.
 */
private fun Scope.createCardValidation(holder: ParametersHolder): InfoDialogPresenterFactory =
    InfoDialogPresenterFactory(useCaseFactory = get<InfoDialogUseCaseFactory>(),
        reducer = get<SellReducer>())

private fun Scope.createCardValidator(holder: ParametersHolder): InfoDialogRouterFactory =
    InfoDialogRouterFactory()

private fun Scope.createCardFormatter(holder: ParametersHolder): InfoDialogUseCaseFactory =
    InfoDialogUseCaseFactory()

/**
 * Receives a new InfoDialogRouterFactory on each resolution.
 */
private fun Scope.createCardFormatterWrapper(holder: ParametersHolder): InfoDialogViewFactory =
    InfoDialogViewFactory(routerFactory = get<InfoDialogRouterFactory>())

private fun Scope.createCardSubmitter(holder: ParametersHolder): SellReducer = SellReducer()

/**
 * getAll returns an instance of every definition bound to DeepLinkHandler, the seven factories
 * above included. Resolving ExchangeLinkHandler here in turn creates the FilterHolderManager
 * singleton if it does not exist yet.
 */
private fun Scope.createPaymentNavigator(holder: ParametersHolder): CompositeDeepLinkResolver =
    CompositeDeepLinkResolver(strategies = getAll<DeepLinkHandler>())

/**
 * The caller passes the FilterViewModel feature, so its parameters are chosen outside this module.
 */
private fun Scope.createPaymentViewModel(holder: ParametersHolder): StickersFiltersPresenter =
    StickersFiltersPresenter(stickersFiltersFeature = holder.component1<FilterViewModel>())

/**
 * Expects an already resolved PaymentViewModel, meaning the app.payment store built with a
 * PaymentMethod and a PaymentType, as its only parameter.
 */
private fun Scope.createPaymentCardViewModel(holder: ParametersHolder): PaymentCardAddScreenComponent =
    PaymentCardAddScreenComponent(paymentCardAddFeature = holder.component1<PaymentViewModel>())

private fun Scope.createPaymentFieldViewModel(holder: ParametersHolder): PaymentCardDeleteController =
    PaymentCardDeleteController(paymentCardDeleteFeature = holder.component1<PaymentFieldViewModel>())

private fun Scope.createPaymentMethodViewModel(holder: ParametersHolder): PaymentCardListPresenter =
    PaymentCardListPresenter(paymentCardListFeature = holder.component1<PaymentMethodViewModel>())

/**
 * The SolteDorDialogConfig comes from the caller. The presenter factory is resolved fresh for each
 * view model.
 */
private fun Scope.createPaymentSettingsViewModel(holder: ParametersHolder): SolteDorInfoViewModel =
    SolteDorInfoViewModel(dialogConfig = holder.component1<SolteDorDialogConfig>(),
        solteDorInfoDialogFeatureFactory = get<InfoDialogPresenterFactory>())

/**
 * Gathers seven dependencies taken from the container. Being a single, the manager holds on to the
 * first instances it receives for the rest of the app's life.
 */
private fun Scope.createPaymentController(holder: ParametersHolder): FilterHolderManager =
    FilterHolderManager(applicationScope = get<AppCoroutineScope>(),
        languageManager = get<LanguageManager>(),
        repository = get<MarketService>(),
        remoteConfig = get<RemoteConfig>(),
        remoteConfigSynchronizer = get<RemoteConfigSynchronizer>(),
        gamesManager = get<GamesManager>(),
        appSharedPreferencesProvider = get<AppSharedPreferencesProvider>())

/**
 * The only handler in this group that needs a dependency, the UserRepository; the others are built
 * with no arguments.
 */
private fun Scope.createPaymentAdapter(holder: ParametersHolder): VerifyEmailLinkHandler =
    VerifyEmailLinkHandler(userManager = get<UserRepository>())

private fun Scope.createPaymentListener(holder: ParametersHolder): IpConfirmationLinkHandler =
    IpConfirmationLinkHandler()

private fun Scope.createPaymentCallback(holder: ParametersHolder): EmailVerificationSuccessHandler =
    EmailVerificationSuccessHandler()

private fun Scope.createPaymentResult(holder: ParametersHolder): NotificationLinkHandler =
    NotificationLinkHandler()

/**
 * Gets the FilterManager binding, which is the shared FilterHolderManager singleton, so exchange
 * links act on the same filter state as the rest of the app.
 */
private fun Scope.createPaymentSession(holder: ParametersHolder): ExchangeLinkHandler =
    ExchangeLinkHandler(filterManager = get<FilterManager>())

/**
 * Each call builds a new Module with its own ConfigModule. Loading two such modules into one Koin
 * application declares every definition twice.
 */
public fun createPaymentModule(): Module = module {
    defineModule()
}

/**
 * Returns a fresh module by calling createPaymentModule.
 */
public fun ConfigModule.createPaymentModuleFor(): Module = createPaymentModule()
