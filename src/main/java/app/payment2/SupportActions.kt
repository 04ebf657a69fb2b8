/*
 * Gathers the support screen's work in one class, each task started in the scope the caller
 * supplies. A live-chat token is fetched from the support repository on the IO dispatcher. Support
 * data is loaded, and clipboard copies are made, on the background dispatcher. KYC-state updates
 * from the user repository are forwarded to an observer.
 */
package app.payment2

import app.auth.TokenManager
import app.clipboard.ClipboardManager
import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.market.model.User2
import app.repository.SupportRepository
import app.support.SupportDataProvider
import app.user.UserRepository
import app.util.asyncWithHandler
import app.util.launchWithHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class SupportActions(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val supportDataProvider: SupportDataProvider,
    private val clipboard: ClipboardManager,
    private val tokenManager: TokenManager,
    private val repository: SupportRepository,
) {

    fun launchRepositoryAsync(scope: CoroutineScope, asyncHandler: ResultHandler) =
        with(scope) {
            asyncWithHandler(
                { loadRepositoryAsync() },
                asyncHandler
            )
        }

    /**
     * This uses Dispatchers.IO directly rather than the injected dispatchers, so replacing
     * dispatchers.background does not change where this request runs.
     */
    private fun CoroutineScope.loadRepositoryAsync() = async(Dispatchers.IO) {
        repository.getZendeskLivechatJwt()
    }

    fun launchSupportDataAsync(scope: CoroutineScope, asyncHandler: ResultHandler) =
        with(scope) {
            asyncWithHandler(
                { loadSupportDataAsync() },
                asyncHandler
            )
        }

    private fun CoroutineScope.loadSupportDataAsync() = async(dispatchers.background) {
        supportDataProvider.loadSupportData()
    }

    fun observe(scope: CoroutineScope, observer: (User2?) -> Unit) {
        scope.launch {
            // The collection lasts until the scope is cancelled, and each state emitted by
            // observeKycState reaches the observer unchanged on the scope's own dispatcher.
            userManager.observeKycState().collect { data ->
                observer(data)
            }
        }
    }

    fun copyToClipboard(
        clip: String,
        scope: CoroutineScope,
        launchHandler: UnitCallbacks
    ) = with(scope) {
        launchWithHandler({ copyClip(clip) }, launchHandler)
    }

    /**
     * The copy runs on the background dispatcher, and launchWithHandler receives the Job from this
     * launch.
     */
    private fun CoroutineScope.copyClip(clip: String) = launch(dispatchers.background) {
        clipboard.copy(clip)
    }


}
