/*
 * Implements MarkdownAgreementInteractor by running MarketService calls on the background
 * dispatcher, each one given the current LanguageManager language. Each public method hands
 * asyncWithHandler a lambda that starts one async block in the caller's scope, along with the
 * caller's ResultHandler, and returns the resulting Job.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.language.LanguageManager
import app.markdown.MarkdownAgreementInteractor
import app.repository.MarketService
import app.util.asyncWithHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class DataSyncerImpl(
    private val dispatchers: CoroutineDispatchers,
    private val languageManager: LanguageManager,
    private val repository: MarketService,
) : MarkdownAgreementInteractor {
    private fun CoroutineScope.asyncSyncLanguage(): Deferred<*> {
        return async(dispatchers.background) {
            // The language is read inside the async block, so the value sent is the one current
            // when the block runs, not when the method was called.
            repository.saveSettings(languageManager.language)
        }
    }

    private fun CoroutineScope.asyncSyncRepository(): Deferred<*> {
        return async(dispatchers.background) {
            repository.getSession(languageManager.language)
        }
    }

    override fun getTermsOfUseMarkdownAgreement(scope: CoroutineScope, asyncHandler: ResultHandler): Job {
        return scope.asyncWithHandler({ asyncSyncRepository() }, asyncHandler)
    }

    override fun getPrivacyPolicyMarkdownAgreement(scope: CoroutineScope, asyncHandler: ResultHandler): Job {
        return scope.asyncWithHandler({ asyncSyncLanguage() }, asyncHandler)
    }

}
