/*
 * Exchange wizard event that opens filter selection for a filter holder type.
 */
package app.navigation2

import com.garvetor.dmarketmobile.model.FilterHolderType

class OpenFilterSelection(val filtersHolderType: FilterHolderType) : ExchangeWizardAction()
