package home

import androidx.annotation.StringRes

/**
 * Shows the message in a notification snackbar.
 */
class ShowNotification(@StringRes val messageResId: Int) : Home2ViewEvent
