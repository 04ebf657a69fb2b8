package app.actionbutton

/**
 * Represents a core button object with minimal data object properties.
 *
 * @param text Text to be displayed on the button.
 * @param uri Uri to be launched upon button click.
 * @param fallback Fallback url for the button.
 * @param isSupported Indicates whether the button handles clicks.
 * @param urlSource Source of the [uri].
 * @param actionId Action ID signifying that the user selected an explicit action.
 * @param isLoading Indicates whether or not the user request is being processed.
 */
data class ActionButton(
    val text: String,
    val uri: String? = null,
    val fallback: String? = null,
    val isSupported: Boolean = true,
    val urlSource: String? = null,
    val actionId: String? = null,
    val isLoading: Boolean = false
)
