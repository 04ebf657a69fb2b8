package app.ui3

import android.view.View
import app.filter.label.TextState
import ui.showToast

/** Shows [message] as a short toast over this view's screen. */
fun View.showToastMessage(message: TextState) {
    context.showToast(this, message.toCharSequence(context).toString(), false)
}
