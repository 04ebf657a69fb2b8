package model

import app.locale.Language2

/** The languages offered and the one the app uses now. */
data class AppLanguagePickerViewState(
    val languages: List<Language2>,
    val selected: Language2,
)
