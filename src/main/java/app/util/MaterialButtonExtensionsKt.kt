package app.util

import com.google.android.material.button.MaterialButton

/** Sets the icon padding to the negative intrinsic width of the icon, or zero without an icon. */
fun MaterialButton.negateIconPadding() {
    // The icon is read once, so replacing it later leaves the old padding.
    iconPadding = -(icon?.intrinsicWidth ?: 0)
}
