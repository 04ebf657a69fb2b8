package util

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Shows [message] with the [email] the code went to and the [code], when there is one. */
fun Context.showEmailCodeDialog(message: String, email: String, code: String?) {
    AlertDialog.Builder(this)
        .setMessage(listOfNotNull(message, email, code).joinToString("\n"))
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
