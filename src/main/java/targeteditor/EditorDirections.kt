package targeteditor

/** The target editor closes (back, or leaving without changes). */
object BackDirection : TargetEditorDirection()

/** The target editor asks whether to leave with unsaved changes. */
object ExitConfirmDirection : TargetEditorDirection()

/** The target editor shows its message. */
object ShowMessageDirection : TargetEditorDirection()
