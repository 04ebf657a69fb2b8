/*
 * Filter event reporting which filter holder type was chosen.
 */
package app.navigation2

import com.garvetor.dmarketmobile.model.FilterHolderType

class FilterHolderSelected(val filterHolderType: FilterHolderType) : FilterAction()
