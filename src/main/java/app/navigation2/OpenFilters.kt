/*
 * Exchange wizard event that opens filters for a filter holder type.
 */
package app.navigation2

import com.garvetor.dmarketmobile.model.FilterHolderType

class OpenFilters(val filtersHolderType: FilterHolderType) : ExchangeWizardAction()
