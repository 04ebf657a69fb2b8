package app.window

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Window set-up shared by the dialog hosts.
 */
object WindowHelper {

    /**
     * Keeps the dialog content clear of the soft keyboard. The view may still be null while the
     * dialog is being created; nothing here needs it.
     */
    fun configure(window: Window?, view: View?) {
        window ?: return
        // From API 30 the SOFT_INPUT_ADJUST_RESIZE flag is deprecated, but it still resizes the
        // window while the decor fits system windows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(true)
            @Suppress("DEPRECATION")
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        } else {
            @Suppress("DEPRECATION")
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }
}
