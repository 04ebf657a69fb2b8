/*
 * Starts with the manager's supported languages and current language, then handles the one
 * selection action.
 */
package presentation

import app.language.LanguageManager
import app.ui.viewmodel.ScreenViewModel
import model.AppLanguagePickerAction
import model.AppLanguagePickerEvent
import model.AppLanguagePickerViewState

/**
 * Lists the app's languages; a chosen one is set through the [LanguageManager] and the picker
 * closes.
 */
class AppLanguagePickerViewModel(
    private val languageManager: LanguageManager,
) : ScreenViewModel<AppLanguagePickerViewState, AppLanguagePickerEvent, AppLanguagePickerAction>(
    AppLanguagePickerViewState(languageManager.supportedLanguages, languageManager.language)
) {

    override suspend fun onAction(action: AppLanguagePickerAction) {
        when (action) {
            is AppLanguagePickerAction.LanguageSelected -> {
                // The state is updated first, so the radio mark moves before the language is
                // applied and the picker closes.
                state.value = state.value.copy(selected = action.language)
                languageManager.setLanguage(action.language)
                // NavigateBack is sent only after setLanguage returns.
                sendEvent(AppLanguagePickerEvent.NavigateBack)
            }
        }
    }
}
