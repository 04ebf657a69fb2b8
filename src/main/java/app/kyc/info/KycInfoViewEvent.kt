package app.kyc.info

import app.mvi2.ViewEvent

/**
 * One-off events of the KYC info sheet.
 */
internal interface KycInfoViewEvent : ViewEvent {

    /** Closes the sheet. */
    object Dismiss : KycInfoViewEvent
}
