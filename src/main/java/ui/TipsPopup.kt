package ui

import android.content.Context
import android.text.TextUtils
import app.ui3.TipData
import app.ui3.showMessagePopup

/**
 * Shows the tips one after another, each by its anchor view (title over message); closing one
 * shows the next. With [arrowEnabled] false the popups point at nothing beyond their position.
 */
fun Context.showTipsPopup(arrowEnabled: Boolean, vararg tips: TipData) {
    val tip = tips.firstOrNull() ?: return
    showMessagePopup(tip.anchorView, tip.message, tip.gravity) { textView ->
        textView.text = TextUtils.concat(tip.title.toCharSequence(this), "\n", tip.message.toCharSequence(this))
    }.setOnDismissListener { showTipsPopup(arrowEnabled, *tips.copyOfRange(1, tips.size)) }
}
