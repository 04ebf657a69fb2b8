package snackbar

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Shows [message] above [anchor] with an [actionText] button that closes the snackbar.
 */
fun showAnchoredSnackbar(view: View, anchor: View, message: String, actionText: String) {
    Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        .setAnchorView(anchor)
        .setAction(actionText) {}
        .show()
}
