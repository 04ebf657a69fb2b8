/*
 * Sealed root for KYC screen events, subclassed by KycTypeChanged and KycTypeSelected.
 */
package app.kyc

import app.mvi2.ViewEvent

internal sealed class KycEvent : ViewEvent
