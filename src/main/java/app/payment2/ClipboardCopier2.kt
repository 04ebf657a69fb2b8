/*
 * Copies a string to the clipboard off the caller's thread and reports the current language, both
 * behind the UploadRepository interface; uploadFile passes the copy launch and the caller's
 * handler to CoroutineLaunchers.
 */
package app.payment2

import app.clipboard.ClipboardManager
import app.language.LanguageManager
import app.coroutines.CoroutineDispatchers
import app.coroutines.UnitCallbacks
import app.locale.Language2
import app.util.CoroutineLaunchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ClipboardCopier2(
    private val dispatchers: CoroutineDispatchers,
    private val clipboard: ClipboardManager,
    private val languageManager: LanguageManager,
) : UploadRepository {

    /**
     * Runs the copy on the background dispatcher as a child of the given scope, so cancelling that
     * scope also cancels the copy.
     */
    private fun launchCopyTask(
        clip: String,
        scope: CoroutineScope
    ): Job = scope.launch(dispatchers.background) {
        clipboard.copy(clip)
    }

    override fun getUploadCache(): Language2 {
        return languageManager.language
    }

    override fun uploadFile(
        clip: String,
        scope: CoroutineScope,
        launchHandler: UnitCallbacks,
    ): Job {
        return CoroutineLaunchers.launchWithHandler(
            scope = scope,
            blockProvider = { launchCopyTask(clip, it) },
            launchHandler = launchHandler,
        )
    }

}
