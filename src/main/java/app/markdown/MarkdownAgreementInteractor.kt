package app.markdown

import app.coroutines.AsyncHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Loads the agreements shown by the markdown agreement screen; the handler receives a
 * MarkdownArticle or the error.
 */
interface MarkdownAgreementInteractor {
    fun getTermsOfUseMarkdownAgreement(scope: CoroutineScope, handler: AsyncHandler): Job

    fun getPrivacyPolicyMarkdownAgreement(scope: CoroutineScope, handler: AsyncHandler): Job
}
