/*
 * Navigation event carrying the exchange wizard screen type to open and the Source behind the
 * request.
 */
package app.navigation3

import app.navigation.events.NavigationEvent

import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.presentation.fragment.exchangewizard.ExchangeWizardScreenType

class ExchangeWizardEvent(
    val screenType: ExchangeWizardScreenType,
    val source: Source
) : NavigationEvent
