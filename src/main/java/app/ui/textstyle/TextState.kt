package app.ui.textstyle

import android.os.Parcelable
import android.widget.TextView

/**
 * A text a view state carries to its screen; it is parcelled with the state and written into a
 * TextView when the state is rendered.
 */
abstract class TextState : Parcelable {

    abstract fun applyTo(textView: TextView)
}
