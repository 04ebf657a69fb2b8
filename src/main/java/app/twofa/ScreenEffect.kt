/*
 * One-shot event that opens a two-factor screen, with optional arguments.
 */
package app.twofa

import android.os.Bundle
import com.garvetor.dmarketmobile.presentation.fragment.twofa.TwoFAScreen

class ScreenEffect(
    val screen: TwoFAScreen,
    val extras: Bundle? = null
) : Effect()
