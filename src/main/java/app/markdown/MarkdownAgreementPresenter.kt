/*
 * Emits an event to open the agreement on a fresh start and one to close it on agree. Saved state
 * is an empty bundle.
 */
package app.markdown

import android.os.Parcelable
import androidx.core.os.bundleOf
import app.mvi2.BaseViewModel
import app.mvi2.ViewEvent
import app.mvi2.ViewState
import com.garvetor.dmarketmobile.presentation.fragment.markdownagreement.MarkdownAgreementScreenType

class MarkdownAgreementPresenter(
    private val screenType: MarkdownAgreementScreenType,
) : BaseViewModel<ViewState, ViewEvent>(), MarkdownAgreementView {

    override fun onAgreeClick() {
        events().send(CloseMarkdownAgreement)
    }

    /**
     * The agreement opens only when no saved state is passed in.
     */
    override fun restoreState(parcelable: Parcelable?) {
        if (parcelable == null) {
            events().send(OpenMarkdownAgreement(screenType))
        }
    }

    override fun saveState(): Parcelable? = bundleOf()
}
