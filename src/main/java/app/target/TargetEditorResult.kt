package app.target

/**
 * A result handed back to the target editor from the screens it opens.
 */
sealed interface TargetEditorResult

/**
 * The editor is to be closed.
 */
data object CloseEvent : TargetEditorResult
