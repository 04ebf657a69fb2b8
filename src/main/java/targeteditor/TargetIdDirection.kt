/*
 * Target editor event that carries only a target id string.
 */
package targeteditor

class TargetIdDirection(val targetId: String) : TargetEditorDirection()
