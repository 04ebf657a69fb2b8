/*
 * Home event that showScreen posts to open change-password for a given screen type.
 */
package app.home

import com.garvetor.dmarketmobile.presentation.fragment.changepassword.ChangePasswordScreenType

class ChangePasswordScreenEvent(val changePasswordScreenType: ChangePasswordScreenType) : ActionDestination()
