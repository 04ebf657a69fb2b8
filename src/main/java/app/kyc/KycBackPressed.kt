package app.kyc

/**
 * Leaves the KYC screen: back, cancel, or the KYC already approved.
 */
internal object KycBackPressed : KycEvent()
