package banner

import androidx.annotation.ColorRes
import app.filter.label.TextState
import app.ui.textview.TextViewState

/**
 * Titles of the item-list banners: a plain text, or a text shown whole in one colour.
 */
object BannerTitle {
    fun Plain(text: TextState): TextViewState = text

    fun Colored(@ColorRes color: Int, text: TextState): TextViewState =
        TextState.CharSequenceTextSpannableTemplate("\$1%s", listOf(text), listOf(color), null)
}
