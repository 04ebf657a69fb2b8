package app.kyc.info

import app.filter.label.TextState
import app.mvi2.ViewState

/**
 * The message the KYC info sheet shows.
 */
internal data class KycInfoViewState(
    val message: TextState
) : ViewState
