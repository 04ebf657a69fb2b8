package app.di

import alert.AlertArguments
import alert.AlertViewModel
import app.home.MarketHomeViewModel
import com.garvetor.dmarketmobile.model.ListOptions
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The screens' view models.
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

        // alert.AlertDialogFragment passes the AlertArguments it was built with.
        viewModel { (alertArguments: AlertArguments) -> AlertViewModel(alertArguments) }
    }
}
