package kyccard

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.filter.label.TextState
import kotlinx.parcelize.Parcelize

/**
 * The texts of the KYC cards.
 */
object KycCardState {

    /**
     * [text] drawn whole in the colour [colorResId], such as an application's status.
     */
    @Parcelize
    data class ColoredText(@ColorRes val colorResId: Int, val text: TextState) : TextState() {

        override fun toCharSequence(context: Context): CharSequence =
            SpannableString(text.toCharSequence(context)).apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, colorResId)),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
    }
}
