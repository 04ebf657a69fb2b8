/*
 * Base type for all events the target editor handles locally.
 */
package app.targeteditor

import app.mvi2.ViewEvent

sealed class TargetEditorEvent : ViewEvent
