package ui

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import com.garvetor.dmarketmobile.presentation.view.CheckableAppCompatImageButton

/**
 * Each tap of the button toggles it; while it is checked the password in [editText] is shown in
 * plain text, otherwise it is masked. The cursor stays where it was.
 */
fun CheckableAppCompatImageButton.bindPasswordVisibilityToggle(editText: EditText) {
    setOnClickListener {
        toggle()
        val selection = editText.selectionEnd
        editText.transformationMethod = if (isChecked) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        if (selection >= 0) editText.setSelection(selection)
    }
}
