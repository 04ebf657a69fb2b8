/*
 * Immutable state of the markdown agreement screen: screen title resource, loaded article texts,
 * and error and loading flags.
 */
package app.markdown

import androidx.annotation.StringRes
import app.mvi2.ViewState

internal data class MarkdownAgreementViewState(
    @StringRes val titleResourceId: Int,
    val agreementTitle: String,
    val agreementUpdatedAt: String,
    val markdown: String,
    val isErrorShown: Boolean,
    val isLoadingShown: Boolean
) : ViewState
