/*
 * Target editor event carrying a target state as an opaque Parcelable.
 */
package targeteditor

import android.os.Parcelable

class TargetStateDirection(val targetState: Parcelable) : TargetEditorDirection()
