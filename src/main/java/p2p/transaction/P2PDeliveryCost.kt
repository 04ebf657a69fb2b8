package p2p.transaction

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Delivery cost of a P2P deal; reserved is null when nothing is reserved.
 */
@Parcelize
data class P2PDeliveryCost(
    val reserved: Long?,
) : Parcelable
