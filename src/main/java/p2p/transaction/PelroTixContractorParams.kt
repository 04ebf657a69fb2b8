package p2p.transaction

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parameters of a P2P deal's contractor; only id is always present.
 */
@Parcelize
data class PelroTixContractorParams(
    val id: String,
    val title: String?,
    val type: String?,
) : Parcelable
