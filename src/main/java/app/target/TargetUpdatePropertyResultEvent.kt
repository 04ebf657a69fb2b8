package app.target

/**
 * Data-class result naming one updated property and its new string value.
 */
internal data class TargetUpdatePropertyResultEvent(
    val propertyName: String,
    val propertyValue: String
) : TargetEditorResult
