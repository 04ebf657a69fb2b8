/*
 * Home-screen action event pairing an exchange wizard screen type with a Source value.
 */
package app.home

import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.presentation.fragment.exchangewizard.ExchangeWizardScreenType

class ExchangeWizardDestination(
    val screenType: ExchangeWizardScreenType,
    val source: Source
) : ActionDestination()
