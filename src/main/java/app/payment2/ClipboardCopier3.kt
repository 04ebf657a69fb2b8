/*
 * Copies a string to the clipboard off the caller's thread. copyToClipboard passes launchHandler
 * and a block to launchWithHandler, and returns the Job it gives back. The block launches
 * clipboard.copy on the background dispatcher in the scope it receives.
 */
package app.payment2

import app.clipboard.ClipboardManager
import app.coroutines.CoroutineDispatchers
import app.coroutines.UnitCallbacks
import app.util.launchWithHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ClipboardCopier3(
    private val dispatchers: CoroutineDispatchers,
    private val clipboard: ClipboardManager
) {

    fun copyToClipboard(clip: String, scope: CoroutineScope, launchHandler: UnitCallbacks): Job =
        scope.launchWithHandler({ launchCopy(clip, this) }, launchHandler)

    private fun launchCopy(clip: String, scope: CoroutineScope): Job = scope.launch(dispatchers.background) {
        clipboard.copy(clip)
    }

}
