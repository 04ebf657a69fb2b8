/*
 * Event carrying the sell screen type newly chosen in the picker.
 */
package sell

import com.garvetor.dmarketmobile.presentation.fragment.sell.SellScreenType

class SellScreenTypeSelected(
    val sellScreenType: SellScreenType
) : SellTypePickerEvent()
