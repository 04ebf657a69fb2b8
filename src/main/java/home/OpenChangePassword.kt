package home

import com.garvetor.dmarketmobile.presentation.fragment.changepassword.ChangePasswordScreenType

/**
 * Opens the change password screen.
 */
class OpenChangePassword(val screenType: ChangePasswordScreenType) : Home2ViewEvent
