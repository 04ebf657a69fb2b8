/*
 * Holds one shared editor state, built by FilterScreenState.of from a lambda returning null.
 */
package statecontainer

import ui.FilterScreenState
import ui.TargetEditorState

object SetStateHolder {
    val emptySetState: TargetEditorState =  FilterScreenState.of { null }
}
