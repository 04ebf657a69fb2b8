package model

import app.locale.Language2

/** What the language picker's screen sends. */
sealed interface AppLanguagePickerAction {
    data class LanguageSelected(val language: Language2) : AppLanguagePickerAction
}
