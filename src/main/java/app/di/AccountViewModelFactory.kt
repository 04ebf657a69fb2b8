package app.di

import androidx.lifecycle.ViewModel
import app.analytics2.EventRouter
import app.domain.NotificationSettingsInteractor
import feature.toggles.FeatureToggleManager
import app.language.LanguageManager
import com.garvetor.dmarketmobile.presentation.fragment.account.AccountViewModel

/**
 * Same shape as ViewModelFactoryA, but it builds an AccountViewModel.
 */
class AccountViewModelFactory : Function2<Ji.b_2, Gi.a_2, ViewModel> {

    fun createViewModel(
            scope: Ji.b_2,
            parameters: Gi.a_2
    ): ViewModel {
        // Named arguments let this order change freely without touching AccountViewModel.
        // parameters is not read.
        return AccountViewModel(
                notificationSettingsInteractor = scope.c<NotificationSettingsInteractor>(NotificationSettingsInteractor::class, null, null),
                eventRouter = scope.c<EventRouter>(EventRouter::class, null, null),
                languageManager = scope.c<LanguageManager>(LanguageManager::class, null, null),
                toggleManager = scope.c<FeatureToggleManager>(FeatureToggleManager::class, null, null)
        )
    }

    override fun invoke(p1: Ji.b_2, p2: Gi.a_2): ViewModel {
        return createViewModel(p1, p2)
    }
}
