/*
 * Tints a CheckBox with the checked or unchecked color resource. ColorStateList.valueOf uses one
 * color for every state, so this must be called again whenever the checked state changes.
 */
package app.util

import android.content.res.ColorStateList
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import app.resources3.ColorResources

fun CheckBox.setTintByState(checked: Boolean) {
  buttonTintList = ColorStateList.valueOf(
    ContextCompat.getColor(
      context,
      if (checked) {
        ColorResources.checkedTint
      } else {
        ColorResources.uncheckedTint
      }
    )
  )
}
