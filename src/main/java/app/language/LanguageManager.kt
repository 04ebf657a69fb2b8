package app.language

import app.locale.Language2
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's language: the current one, its changes, the languages offered, and setting one.
 * Implemented by app.locale2.LocaleManager.
 */
interface LanguageManager {
    val languageFlow: StateFlow<Language2>
    val language: Language2
    val supportedLanguages: List<Language2>

    suspend fun setLanguage(language: Language2)
}
