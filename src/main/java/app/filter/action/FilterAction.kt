package app.filter.action

/**
 * What the stickers filter screen sends to its store; the ids are those of the list's elements.
 */
sealed interface FilterAction {
    data object Init : FilterAction
    data object Back : FilterAction
    data object Reset : FilterAction
    data object Apply : FilterAction
    data class ChoiceAction(val id: String) : FilterAction
    data class ToggleAction(val id: String) : FilterAction
    data class ExpandAction(val id: String) : FilterAction
    data class ParamsAction(val id: String, val value: String) : FilterAction
    data class SearchAction(val id: String) : FilterAction
}
