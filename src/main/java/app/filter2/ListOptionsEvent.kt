/*
 * Event carrying list options to return to the parent as this dialog's result.
 */
package app.filter2

import app.market.model.ItemSalesInfoListOptions

class ListOptionsEvent(
    val listOptions: ItemSalesInfoListOptions
) : FilterEvent
