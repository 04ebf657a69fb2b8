package app.payment2

import app.clipboard.ClipboardManager
import app.coroutines.CoroutineDispatchers
import app.coroutines.UnitCallbacks
import app.util.launchWithHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ClipboardCopyInteractor(private val dispatchers: CoroutineDispatchers, private val clipboard: ClipboardManager) :
    ProfileRepository {
    /**
     * Copy a string with text to the clipboard.
     *
     * @param clip a string with text to be copied into the clipboard
     * @param scope [CoroutineScope] that should be used for underlying operations
     */
    override fun copyToClipboard(
        clip: String,
        scope: CoroutineScope,
        launchHandler: UnitCallbacks
    ): Job {
        // The copy runs on the background dispatcher inside the block given to launchWithHandler,
        // and the resulting Job is returned.
        return scope.launchWithHandler({
            launch(dispatchers.background) {
                clipboard.copy(clip)
            }
        }, launchHandler)
    }
}
