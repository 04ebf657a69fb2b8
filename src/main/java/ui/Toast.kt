package ui

import android.content.Context
import android.view.View
import android.widget.Toast

/** Shows the message as a toast; rootView is the screen's root layout; isLong picks the long duration. */
fun Context.showToast(rootView: View, message: String, isLong: Boolean) {
    Toast.makeText(this, message, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}
