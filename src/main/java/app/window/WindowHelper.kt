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
        // From API 30, setDecorFitsSystemWindows replaces the SOFT_INPUT_ADJUST_RESIZE flag, which
        // is deprecated there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(true)
        } else {
            @Suppress("DEPRECATION")
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }
}
