package home

import androidx.annotation.StringRes

/**
 * Shows the error message in a snackbar.
 */
class ShowError(@StringRes val errorResId: Int) : Home2ViewEvent
