/*
 * Copies a string to the system clipboard as plain text, looking up the platform clipboard service
 * on each call.
 */
package app.clipboard

import android.content.ClipData
import android.content.Context

/**
 * Puts plain text on the system clipboard.
 */
class ClipboardManager(private val context: Context) {

    fun copy(text: String) {
        // The platform type is written out in full because this class has the same simple name.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
