package infodialog.router

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

/**
 * Hands a tapped button's action id to the screen that opened the info dialog, as the
 * "info_fragment_result" fragment result under "action_result", and closes the dialog.
 */
class InfoDialogRouter(private val fragment: Fragment) {

    fun route(actionId: String?) {
        // The dialog is shown in its host's child fragment manager; the host listens on its own
        // parent fragment manager, which is where the host fragment sets results.
        (fragment.parentFragment ?: fragment).setFragmentResult(
            REQUEST_KEY,
            bundleOf(ACTION_RESULT_KEY to actionId),
        )
        (fragment as? DialogFragment)?.dismiss()
    }

    companion object {
        const val REQUEST_KEY = "info_fragment_result"
        const val ACTION_RESULT_KEY = "action_result"
    }
}
