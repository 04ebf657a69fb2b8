package app.navigation2

import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.presentation.fragment.exchangewizard.ExchangeWizardScreenType

/**
 * The exchange wizard requests of the restricted screens, handled by the view model that hosts
 * them (app.navigation3.NavigationPresenter).
 */
interface ExchangeWizardViewModel {
    fun openExchangeWizard(screenType: ExchangeWizardScreenType, source: Source)
    fun exitExchangeWizard()
    fun showSource(source: Source)
    fun openSourceNavigation(source: Source)
}
