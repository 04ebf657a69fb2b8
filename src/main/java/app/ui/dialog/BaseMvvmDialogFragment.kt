package app.ui.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.CallSuper
import ui.base.BaseViewModelFragment
import app.channel.LifecycleChannelHolder
import app.mvp.CloseableViewModel
import app.resources2.ResourceIds

abstract class BaseMvvmDialogFragment<VM : CloseableViewModel<V>, V: LifecycleChannelHolder>(
    contentLayoutId: Int = 0
) : BaseViewModelFragment<VM, V>(contentLayoutId) {

    @CallSuper
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // keep the dialog content clear of the soft keyboard
        val window = dialog.window ?: return dialog

        // From API 30, the SOFT_INPUT_ADJUST_RESIZE flag is deprecated and only takes effect while the
        // decor fits system windows, so both are set there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(true)
            @Suppress("DEPRECATION")
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        } else {
            @Suppress("DEPRECATION")
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        return dialog
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, and onCreateDialog comes after onCreate.
        setStyle(STYLE_NO_TITLE, ResourceIds.dialogTheme)
    }

}
