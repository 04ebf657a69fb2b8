package p2p.transaction

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The balance side of a P2P deal: what asset moves, how much, and in which operation.
 */
@Parcelize
data class PelroTixBalance(
    val assetType: String,
    val assetTitle: String,
    val amount: Long,
    val operationType: String,
) : Parcelable
