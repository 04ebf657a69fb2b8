/*
 * Exchange wizard event that carries a wizard step to navigate to.
 */
package app.navigation2

import com.garvetor.dmarketmobile.presentation.fragment.exchangewizard.ExchangeWizardStep

class NavigateToScreen(val screen: ExchangeWizardStep) : ExchangeWizardAction()
