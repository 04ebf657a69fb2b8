/*
 * Builds an AccountViewModel from four dependencies resolved in the Koin scope it is given and
 * never reads the ParametersHolder. invoke forwards to createViewModel, so the class can be passed
 * where a two-argument function is expected.
 */
package app.di

import androidx.lifecycle.ViewModel
import app.analytics2.EventRouter
import app.payment2.NotificationRepository
import feature.toggles.FeatureToggleManager
import app.language.LanguageManager
import com.garvetor.dmarketmobile.presentation.fragment.account.AccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AccountViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {

    fun createViewModel(
            scope: Scope,
            parameters: ParametersHolder
    ): ViewModel {
        // Each scope.get throws when the scope cannot resolve that type, so all four types must be
        // declared in loaded modules.
        return AccountViewModel(
                interactor = scope.get<NotificationRepository>(),
                analytics = scope.get<EventRouter>(),
                languageManager = scope.get<LanguageManager>(),
                featureToggleManager = scope.get<FeatureToggleManager>()
        )
    }

    override fun invoke(p1: Scope, p2: ParametersHolder): ViewModel {
        return createViewModel(p1, p2)
    }
}
