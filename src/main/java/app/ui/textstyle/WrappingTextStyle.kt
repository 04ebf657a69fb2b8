package app.ui.textstyle

import android.widget.TextView

/**
 * Base text style that wraps another text style.
 *
 * Subclasses can wrap any text style to add behavior while delegating the
 * actual application to the wrapped style.
 *
 * @property delegate The text style that this style wraps and delegates to
 *
 * @see TextStyle for the base contract
 */
abstract class WrappingTextStyle(private val delegate: TextStyle?) : TextStyle() {

    /**
     * Does nothing when there is no delegate. Overrides should call super to keep the wrapped
     * style.
     */
    override fun applyTo(textView: TextView) {
        delegate?.applyTo(textView)
    }
}
