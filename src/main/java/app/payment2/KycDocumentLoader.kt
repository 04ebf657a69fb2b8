/*
 * Implements KycRepository by starting each public call as a background coroutine in the caller's
 * scope and passing it, with the given result handler, to asyncWithHandler. submitKyc picks one
 * MarketService call by KycType. loadKycDocuments clears temporary images, and loadKycStatus
 * refreshes user settings. No state is kept between calls beyond the injected collaborators.
 */
package app.payment2

import android.content.Context
import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.language.LanguageManager
import app.repository.MarketService
import app.tempimages.FileManager
import app.user.UserRepository
import app.util.asyncWithHandler
import com.garvetor.dmarketmobile.model.KycState
import com.garvetor.dmarketmobile.model.KycType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class KycDocumentLoader(
    private val dispatchers: CoroutineDispatchers,
    private val context: Context,
    private val languageManager: LanguageManager,
    private val fileManager: FileManager,
    private val userManager: UserRepository,
    private val repository: MarketService
) : KycRepository {

    override fun resetKyc() {
        // Runs on the caller's thread, unlike asyncPurgeFiles, which does the same clear on the
        // background dispatcher.
        fileManager.clearTemporaryImages()
    }

    override fun submitKyc(scope: CoroutineScope, kycType: KycType, asyncHandler: ResultHandler): Job {
        // The lambda's receiver, a CoroutineScope, is the scope that the Deferred is started in.
        return scope.asyncWithHandler({ asyncFetchKycStatus(kycType, this) }, asyncHandler)
    }

    override fun loadKycDocuments(scope: CoroutineScope, asyncHandler: ResultHandler): Job {
        return scope.asyncWithHandler({ asyncPurgeFiles(this) }, asyncHandler)
    }

    override fun loadKycStatus(scope: CoroutineScope, asyncHandler: ResultHandler): Job {
        return scope.asyncWithHandler({ asyncRefreshUser(this) }, asyncHandler)
    }

    /**
     * The Deferred carries whatever the chosen repository call returns, so its type is left open.
     */
    private fun asyncFetchKycStatus(kycType: KycType, scope: CoroutineScope): Deferred<*> {
        return scope.async(dispatchers.background) {
            // A failed state lookup is treated as "no state known"
            val settings = runCatching { userManager.getKycState(false) }.getOrNull()
            // Four types map to one read call each, and each of these ignores settings. Every
            // other type, FULL included, goes to setNotifications.
            when (kycType) {
                KycType.ONBOARDING -> repository.getWallet(languageManager.language)
                KycType.TIN -> repository.getAccountInfo(languageManager.language)
                KycType.W8_FORM -> repository.getPaymentMethods()
                KycType.W9_FORM -> repository.getCurrentUserAccount()
                else -> {
                    // True only for FULL when neither status is APPROVED. A null settings counts
                    // as not approved, so FULL after a failed lookup gives true, while FULL with
                    // addressStatus APPROVED gives false.
                    val notifyDeadline = kycType == KycType.FULL &&
                        settings?.identityStatus != KycState.APPROVED &&
                        settings?.addressStatus != KycState.APPROVED
                    repository.setNotifications(
                        languageManager.language,
                        notifyDeadline
                    )
                }
            }
        }
    }

    private fun asyncRefreshUser(scope: CoroutineScope): Deferred<*> {
        return scope.async(dispatchers.background) {
            userManager.refreshSettings()
        }
    }

    private fun asyncPurgeFiles(scope: CoroutineScope): Deferred<*> {
        return scope.async(dispatchers.background) {
            fileManager.clearTemporaryImages()
        }
    }
}
