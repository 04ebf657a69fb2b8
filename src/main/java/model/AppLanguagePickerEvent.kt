package model

/** One-off events of the language picker. */
sealed interface AppLanguagePickerEvent {
    data object NavigateBack : AppLanguagePickerEvent
}
