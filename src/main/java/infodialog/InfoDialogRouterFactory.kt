/*
 * Makes a new InfoDialogRouter bound to the given fragment on each call.
 */
package infodialog

import androidx.fragment.app.Fragment
import infodialog.router.InfoDialogRouter

class InfoDialogRouterFactory {
    fun createRouter(fragment: Fragment) = InfoDialogRouter(fragment)
}
