package app.kyc.info

import com.garvetor.dmarketmobile.model.KycType

/**
 * Receives the KYC flow chosen on the KYC info sheet.
 */
interface KycTypeSelectionListener {

    fun onKycTypeSelected(kycType: KycType)
}
