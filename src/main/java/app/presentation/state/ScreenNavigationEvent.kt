/*
 * Event to go to a change-password screen type, with animation chosen per event.
 */
package app.presentation.state

import com.garvetor.dmarketmobile.presentation.fragment.changepassword.ChangePasswordScreenType

class ScreenNavigationEvent(
    val screenType: ChangePasswordScreenType,
    val shouldAnimate: Boolean
) : BaseViewState()
