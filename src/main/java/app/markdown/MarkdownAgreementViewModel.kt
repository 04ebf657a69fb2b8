/*
 * Loads a terms-of-use or privacy-policy markdown article and exposes it as view state. Init
 * publishes a loading state and starts the request. The interactor call picked for the screen type
 * reports to onAgreementLoaded or onAgreementLoadFailed, which replace the texts and flags. Link
 * and close clicks go out as one-off commands through viewEvent.
 */
package app.markdown

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import androidx.lifecycle.viewModelScope
import app.coroutines.AsyncHandler
import app.logging.TelemetryController
import app.market.model.MarkdownArticle
import app.mvi2.BaseViewModel
import app.resources3.ResourceIds2
import app.ui3.formatDateDotted
import app.util.TextUtils2
import com.garvetor.dmarketmobile.presentation.fragment.markdownagreement.MarkdownAgreementScreenType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class MarkdownAgreementViewModel(
    private val type: MarkdownAgreementScreenType,
    private val markdownAgreementInteractor: MarkdownAgreementInteractor
) : BaseViewModel<MarkdownAgreementViewState, MarkdownAgreementCommand>() {

    /**
     * Lazy, so the method reference is picked on the first load. It must stay declared above init:
     * properties and init blocks run in text order, and init already calls loadMarkdownAgreement,
     * which reads this delegate.
     */
    private val agreementRequest by lazy { createAgreementRequest() }

    init {
        viewState().value = MarkdownAgreementViewState(
                titleResourceId = when (type) {
                    MarkdownAgreementScreenType.TERMS_OF_USE -> ResourceIds2.terms_of_use
                    MarkdownAgreementScreenType.PRIVACY_POLICY -> ResourceIds2.privacy_policy
                },
                agreementTitle = "",
                agreementUpdatedAt = "",
                markdown = "",
                isErrorShown = false,
                isLoadingShown = true
            )

        loadMarkdownAgreement()
    }

    /**
     * Both interactor functions take the scope and handler and return the launched Job, so either
     * fits this function type.
     */
    private fun createAgreementRequest(): (CoroutineScope, AsyncHandler) -> Job {
        return when (type) {
            MarkdownAgreementScreenType.TERMS_OF_USE -> markdownAgreementInteractor::getTermsOfUseMarkdownAgreement
            MarkdownAgreementScreenType.PRIVACY_POLICY -> markdownAgreementInteractor::getPrivacyPolicyMarkdownAgreement
        }
    }

    private fun loadMarkdownAgreement() {
        // Clears any earlier error and shows loading before the request; skipped when value is
        // null.
        viewState().value?.let { viewState ->
            viewState().value = viewState.copy(
                    isErrorShown = false,
                    isLoadingShown = true
                )
        }

        // Runs in viewModelScope, so the work is tied to this view model's lifetime; success
        // results are cast to MarkdownArticle.
        agreementRequest(
            viewModelScope,
            AsyncHandler({ onAgreementLoaded(it as MarkdownArticle) }, ::onAgreementLoadFailed)
        )
    }

    private fun onAgreementLoaded(markdownAgreement: MarkdownArticle) {
        TelemetryController.instance.getLogger().d(
            "Got markdown agreement for type: ${type.name}"
        )

        // updatedAtMs is read as epoch milliseconds and converted in the system default zone, so
        // the shown day can differ between devices for the same timestamp.
        viewState().apply {
            getValue()?.let { viewState ->
                setValue(
                    viewState.copy(
                        agreementTitle = markdownAgreement.title,
                        agreementUpdatedAt = LocalDateTime
                            .ofInstant(Instant.ofEpochMilli(markdownAgreement.updatedAtMs), ZoneId.systemDefault())
                            .formatDateDotted(),
                        markdown = markdownAgreement.markdownContent,
                        isErrorShown = false,
                        isLoadingShown = false
                    )
                )
            }
        }
    }

    private fun onAgreementLoadFailed(throwable: Throwable) {
        TelemetryController.instance.getLogger().e(
            throwable,
            "Cannot get markdown agreement for type: ${type.name}"
        )

        // Clears title, date and markdown so no stale content stays beside the error, and sets
        // isErrorShown, which onResume checks.
        viewState().apply {
            getValue()?.let { viewState ->
                setValue(
                    viewState.copy(
                        agreementTitle = "",
                        agreementUpdatedAt = "",
                        markdown = "",
                        isErrorShown = true,
                        isLoadingShown = false
                    )
                )
            }
        }
    }

    // Reloads only when the previous attempt ended with an error.
    override fun onResume() {
        viewState().value?.let { viewState ->
            if (viewState.isErrorShown) {
                loadMarkdownAgreement()
            }
        }
    }

    fun onCloseClick() {
        viewEvent().value = CloseScreenEffect
    }

    fun onLinkClick(url: String) {
        // A plain email or any link starting with mailto counts as mail and is passed on
        // unchanged; everything else becomes OpenUrlEffect.
        viewEvent().value = if (TextUtils2.isEmail(url) || url.startsWith("mailto")) {
                MailtoEffect(url)
            } else {
                OpenUrlEffect(url)
            }
    }

    /**
     * Reloads unconditionally, unlike onResume.
     */
    fun retry() {
        loadMarkdownAgreement()
    }
}
