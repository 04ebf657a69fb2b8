package app.di

import app.events2.HomeViewModel
import app.payment2.FilterGameController
import app.payment2.ItemListViewModel
import app.payment2.SupportActions
import com.garvetor.dmarketmobile.presentation.fragment.account.AccountViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The definitions built by the factory classes of this package.
 */
object ViewModelFactories {

    val module: Module = module {
        // MainActivity's view model
        viewModel<HomeViewModel> { ViewModelFactoryA().createViewModel(this, it) as HomeViewModel }
        // the profile page of the home pager
        viewModel<AccountViewModel> { AccountViewModelFactory().createViewModel(this, it) as AccountViewModel }
        factory<ItemListViewModel> { ViewModelFactoryB().create(this, it) as ItemListViewModel }
        factory<FilterGameController> { ViewModelFactoryC().create(this, it) as FilterGameController }
        factory<SupportActions> { ViewModelFactoryD().create(this, it) as SupportActions }
    }
}
