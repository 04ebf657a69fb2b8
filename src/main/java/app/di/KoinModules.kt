package app.di

import alert.AlertArguments
import alert.AlertViewModel
import app.home.MarketHomeViewModel
import app.payment2.BaseExchangeViewModel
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
    }
}
