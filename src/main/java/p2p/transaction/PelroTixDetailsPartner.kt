package p2p.transaction

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The partner of a P2P deal as the detail screen shows it.
 */
@Parcelize
data class PelroTixDetailsPartner(
    val userName: String,
    val avatar: String,
) : Parcelable
