package p2p.transaction

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import p2p.PelroTixOperationObjectMeta

/**
 * One object a P2P deal moves: its image and, when known, the offer, asset and amounts.
 */
@Parcelize
data class PelroTixOperationObject(
    val imageUrl: String?,
    val meta: PelroTixOperationObjectMeta?,
) : Parcelable
