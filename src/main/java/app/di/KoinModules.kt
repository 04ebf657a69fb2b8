package app.di

import alert.AlertArguments
import alert.AlertViewModel
import app.home.MarketHomeViewModel
import app.payment2.BaseExchangeViewModel
import app.prompt.NotificationsPromptManager
import app.review.ReviewConfigProvider
import com.garvetor.dmarketmobile.model.ListOptions
import db.AppSharedPreferencesProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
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

        // alert.AlertDialogFragment passes the AlertArguments it was built with.
        viewModel { (alertArguments: AlertArguments) -> AlertViewModel(alertArguments) }
    }
}
