/*
 * Two display states for a FloatingMessageView: shown with text, or hidden with no text. applyTo
 * stores the applied state in the view's tag and skips rendering when the same state is applied
 * again. Because Shown is a data class, two Shown states with equal text count as the same.
 */
package app.ui3

import androidx.core.view.isVisible
import app.filter.label.TextState
import com.garvetor.dmarketmobile.presentation.view.FloatingMessageView

sealed class FloatingMessageState {

    data class Shown(val textState: TextState) : FloatingMessageState() {
        override fun render(view: FloatingMessageView) {
            view.setTextState(textState)
            view.isVisible = true
        }
    }

    object Hidden : FloatingMessageState() {
        override fun render(view: FloatingMessageView) {
            view.setTextState(null)
            view.isVisible = false
        }
    }

    protected abstract fun render(view: FloatingMessageView)

    fun applyTo(view: FloatingMessageView, doActionIfChanged: (() -> Unit)? = null) {
        // Any other tag value, including none, triggers the callback and a render before the tag
        // is updated.
        if (this != view.tag) {
            doActionIfChanged?.invoke()
            render(view)
            view.tag = this
        }
    }
}
