/*
 * Turns the prompt's three actions into events for the fragment, and each first records through
 * NotificationsPromptManager that the prompt was shown. Opening settings sends OPEN_SETTINGS and
 * then PromptDismissed.
 */
package app.notifications

import app.mvi2.BaseViewModel
import app.mvi2.ViewState
import app.prompt.NotificationsPromptManager

class NotificationsPromptViewModel(
    private val notificationsPromptManager: NotificationsPromptManager
) : BaseViewModel<ViewState, NotificationsPromptEvent>() {

    fun dismissPrompt() {
        notificationsPromptManager.markPromptShown()
        viewEvents().send(PromptDismissed)
    }

    fun skipPrompt() {
        notificationsPromptManager.markPromptShown()
        viewEvents().send(PromptDismissed)
    }

    fun openSettings() {
        notificationsPromptManager.markPromptShown()
        viewEvents().send(OPEN_SETTINGS)
        viewEvents().send(PromptDismissed)
    }
}
