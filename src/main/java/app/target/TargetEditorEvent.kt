package app.target

/**
 * An event the target editor presenter sends to its screen.
 */
sealed interface TargetEditorEvent
