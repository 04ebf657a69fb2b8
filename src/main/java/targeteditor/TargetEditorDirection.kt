/*
 * Sealed base for target editor view events; each subclass carries its own payload.
 */
package targeteditor

import app.mvi2.ViewEvent

sealed class TargetEditorDirection : ViewEvent
