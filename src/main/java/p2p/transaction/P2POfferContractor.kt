package p2p.transaction

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The contractor of a P2P deal.
 */
@Parcelize
data class P2POfferContractor(
    val id: String,
    val params: PelroTixContractorParams,
) : Parcelable
