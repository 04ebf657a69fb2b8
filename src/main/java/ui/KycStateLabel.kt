/*
 * Maps a KYC status to the string and colour resources it is shown with, as a pair whose first
 * value is the label and whose second is the colour.
 */
package ui

import app.resources3.ColorResources
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.model.KycState

/**
 * The label (string resource) and colour (colour resource) this KYC status is shown with.
 */
fun KycState.getKycStateLabelAndColor(): Pair<Int, Int> = when (this) {
    // The three statuses that have no review outcome share the default colour.
    KycState.LOADING -> R.string.kyc_status_loading to ColorResources.colorDefault
    KycState.NOT_DEFINED -> R.string.kyc_status_not_defined to ColorResources.colorDefault
    KycState.EMPTY -> R.string.kyc_status_empty to ColorResources.colorDefault
    KycState.IN_REVIEW -> R.string.kyc_status_in_review to ColorResources.status_in_review
    KycState.APPROVED -> R.string.kyc_status_approved to ColorResources.status_approved
    KycState.DECLINED -> R.string.kyc_status_declined to ColorResources.status_declined
}
