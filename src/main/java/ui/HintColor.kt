package ui

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import app.resources3.ColorResources
import com.google.android.material.textfield.TextInputLayout
import java.util.WeakHashMap

// The hint colours each layout had before its first error, restored once the error clears.
private val defaultHintColors = WeakHashMap<TextInputLayout, Pair<ColorStateList?, ColorStateList?>>()

/**
 * Paints the hint (focused and unfocused) in the error colour while [isError] is set, and gives it
 * back its own colours otherwise.
 */
fun TextInputLayout.applyHintColor(isError: Boolean) {
    val defaults = defaultHintColors.getOrPut(this) { defaultHintTextColor to hintTextColor }
    if (isError) {
        val errorColor = ContextCompat.getColorStateList(context, ColorResources.error)
        defaultHintTextColor = errorColor
        hintTextColor = errorColor
    } else {
        defaultHintTextColor = defaults.first
        hintTextColor = defaults.second
    }
}
