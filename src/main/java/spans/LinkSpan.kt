package spans

import android.content.Context
import android.text.TextPaint
import android.text.style.CharacterStyle
import androidx.core.content.ContextCompat
import app.resources3.ColorResources

/**
 * Marks a link phrase inside a text: drawn in the link colour, without underline.
 */
class LinkSpan(context: Context) : CharacterStyle() {

    private val color = ContextCompat.getColor(context, ColorResources.linkText)

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = color
        textPaint.isUnderlineText = false
    }
}
