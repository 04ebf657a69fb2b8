package app.actionbutton

/**
 * Represents the raw state of the ActionButton.
 *
 * @param text Text to be displayed on the button.
 * @param uri Uri to be launched upon button click.
 * @param isSupported Indicates whether the button handles clicks.
 * @param urlSource Source of the [uri].
 * @param backgroundColor Color of the button default background color will be used if this value is null.
 * @param textColor Color of the text default color will be used if this value is null.
 * @param actionId Action ID signifying that the user selected an explicit action.
 * @param isLoading Indicates whether or not the user request is being processed.
 * @param loadingColor Indicates the color of the loading animation.
 */
data class ActionButtonState(
    val text: String = "",
    val uri: String? = null,
    val isSupported: Boolean = true,
    val urlSource: String? = null,
    val backgroundColor: Int? = null,
    val textColor: Int? = null,
    val actionId: String? = null,
    val isLoading: Boolean = false,
    val loadingColor: Int? = null,
)
