/*
 * Target editor event that carries only a target identifier string.
 */
package app.target

internal class TargetIdHolder(val targetId: String) : TargetEditorEvent
