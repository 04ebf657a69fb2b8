/*
 * Event carrying the screen type that ItemViewModel.showLoggedOutPrompt receives.
 */
package app.item.event

import com.garvetor.dmarketmobile.presentation.fragment.loggedoutprompt.LoggedOutPromptScreenType

class LoggedOutPromptEvent(
    val screenType: LoggedOutPromptScreenType
) : ScreenEvent()
