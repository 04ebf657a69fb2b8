/*
 * Exchange wizard event that carries a Source to navigate to.
 */
package app.navigation2

import com.garvetor.dmarketmobile.model.Source

class NavigateToSource(val source: Source) : ExchangeWizardAction()
