package kyc.verification

import com.garvetor.dmarketmobile.model.KycType

/**
 * The host of the KYC applications list; it opens the KYC flow of the chosen type.
 */
interface VerificationNavigator {
    fun openKyc(kycType: KycType)
}
