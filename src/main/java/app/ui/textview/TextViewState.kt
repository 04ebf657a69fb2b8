package app.ui.textview

import app.ui.textstyle.TextState

/**
 * The text a view state carries for one TextView: the same type as [TextState], named for the
 * view it fills.
 */
typealias TextViewState = TextState
