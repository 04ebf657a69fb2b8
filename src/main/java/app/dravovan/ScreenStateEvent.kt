/*
 * Tells the view which DravoVanScreen to show, with transition flags and optional extras such as
 * the nonce for SIGN.
 */
package app.dravovan

import android.os.Bundle
import com.garvetor.dmarketmobile.presentation.fragment.dravovan.DravoVanScreen

internal class ScreenStateEvent(
    val screen: DravoVanScreen,
    val flags: Int,
    val extras: Bundle? = null
) : LoginEvent() {
}
