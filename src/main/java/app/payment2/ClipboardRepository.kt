/*
 * Adapts user, clipboard, banner, currency-rate and file managers to the NotificationRepository
 * interface. Each observe method launches a coroutine in the caller's scope that collects one
 * manager flow and passes every emitted value to the observer callback, for as long as that flow
 * emits and the scope is active. Action methods pair a private launch or async helper with the
 * caller's handler through launchWithHandler or asyncWithHandler. Each helper starts a child
 * coroutine on the background or network dispatcher to do the work.
 */
package app.payment2

import android.net.Uri
import app.clipboard.ClipboardManager
import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.currency3.CurrencyRateManager
import app.currency4.ConvertibleCurrency
import app.market.model.AuthState
import app.market.model.User2
import app.market.model.UserBalance
import app.navibanner.NaviBannerManager
import app.tempimages.FileManager
import app.user.UserRepository
import app.util.asyncWithHandler
import app.util.launchWithHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ClipboardRepository(
    private val dispatchers: CoroutineDispatchers,
    private val fileManager: FileManager,
    private val clipboard: ClipboardManager,
    private val userManager: UserRepository,
    private val naviBannerManager: NaviBannerManager,
    private val currencyConverterManager: CurrencyRateManager
): NotificationRepository {
    override fun observeBalance(
        scope: CoroutineScope,
        observer: (UserBalance) -> Unit) {
        scope.launch {
            // filterNotNull drops null updates, so the observer, typed for a non-null UserBalance,
            // is only called with real values.
            userManager.observeUserUpdates().filterNotNull()
            .collect {
                observer(it)
            }
        }
    }

    override fun observeUser(
        scope: CoroutineScope,
        observer: (User2?) -> Unit) {
        scope.launch {
            // Unlike observeBalance, nulls are passed through, because this observer accepts
            // User2?.
            userManager.observeKycState().collect {
                observer(it)
            }
        }
    }

    override fun copyToClipboard(
        clip: String,
        scope: CoroutineScope,
        launchHandler: UnitCallbacks
    ): Job {
        // Inside the lambda, this is the scope that launchWithHandler supplies, and launchSaveClip
        // starts its child job in it.
        return scope.launchWithHandler({ launchSaveClip(clip, this) }, launchHandler)
    }

    override fun observeCurrency(
        scope: CoroutineScope,
        observer: (ConvertibleCurrency) -> Unit) {
        scope.launch {
            currencyConverterManager.rateFlow.collect {
                observer(it)
            }
        }
    }

    override fun observeLoginState(
        scope: CoroutineScope,
        observer: (AuthState) -> Unit) {
        scope.launch {
            userManager.observeLoginState().collect {
                observer(it)
            }
        }
    }

    override fun logOut(scope: CoroutineScope, launchHandler: UnitCallbacks): Job {
        return scope.launchWithHandler({ launchLogOut(this) }, launchHandler)
    }

    override fun observeNaviBannerUrl(
        scope: CoroutineScope,
        observer: (String) -> Unit) {
        scope.launch {
            naviBannerManager.observeBanners().collect {
                observer(it)
            }
        }
    }

    /**
     * The refresh runs on the caller's scope without switching dispatcher, and no handler is
     * attached, unlike the other action methods.
     */
    override fun refreshNaviBanner(scope: CoroutineScope) {
        scope.launch {
            naviBannerManager.refresh()
        }
    }

    override fun loadNotificationDetails(userId: String, scope: CoroutineScope, asyncHandler: ResultHandler): Job {
        // The block runs asyncRefreshUser, so the result of loadDocuments becomes the Deferred
        // value paired with asyncHandler.
        return scope.asyncWithHandler({ asyncRefreshUser(this) }, asyncHandler)
    }

    override fun setNotificationsEnabled(
        enabled: Boolean,
        scope: CoroutineScope,
        launchHandler: UnitCallbacks
    ): Job {
        return scope.launchWithHandler({ launchSetFlag(enabled, this) }, launchHandler)
    }

    override fun uploadAvatar(imageUri: Uri, scope: CoroutineScope, launchHandler: UnitCallbacks
    ): Job {
            return scope.launchWithHandler({ launchUploadImage(imageUri, this) }, launchHandler)
        }

    private fun launchSetFlag(enabled: Boolean, scope: CoroutineScope): Job {
        return scope.launch(dispatchers.background) {
            userManager.setNotificationsEnabled(enabled)
        }
    }

    /**
     * Uses async instead of launch so the loaded value can be returned as the coroutine's result,
     * on the network dispatcher.
     */
    private fun asyncRefreshUser(scope: CoroutineScope) = scope.async(dispatchers.network) {
        userManager.loadDocuments()
    }

    private fun launchLogOut(scope: CoroutineScope): Job {
        return scope.launch(dispatchers.background) {
            userManager.logOut()
        }
    }

    private fun launchSaveClip(clip: String, scope: CoroutineScope): Job {
        return scope.launch(dispatchers.background) {
            clipboard.copy(clip)
        }
    }

    private fun launchUploadImage(imageUri: Uri, scope: CoroutineScope): Job {
        return scope.launch(dispatchers.background) {
            // The size is read before the file is opened. For example, a 600 KiB image is 614400
            // bytes, which is more than 512000, so the exception is thrown and nothing is opened
            // or uploaded.
            val fileSize = fileManager.getImageSize(imageUri)
            // Images larger than the limit are rejected before compression
            if (fileSize > MAX_IMAGE_SIZE) throw NotificationRepository.NotificationException()
            val file = fileManager.openImageFile(imageUri)
            userManager.uploadAvatar(file)
        }
    }

    companion object {
        /**
         * 500 * 1024 = 512000 bytes. The check uses a strict greater-than, so an image of exactly
         * this size is still accepted.
         */
        private const val MAX_IMAGE_SIZE = 500 * 1024
    }
}
