package p2p.transaction

import android.os.Parcelable
import com.garvetor.dmarketmobile.model.currency.CurrencyAmount
import kotlinx.parcelize.Parcelize

/**
 * Extra details of a P2P deal: both sides' platform and Steam ids, their stats, fees and partner.
 * Every field may be absent.
 */
@Parcelize
data class PelroTixDetails(
    val sellerPlatformId: String?,
    val buyerPlatformId: String?,
    val sellerSteamId: String?,
    val buyerSteamId: String?,
    val chainId: String?,
    val buyerRegistrationTime: Long?,
    val sellerStats: P2PUserStats?,
    val buyerStats: P2PUserStats?,
    val totalFees: CurrencyAmount?,
    val partnerInfo: PelroTixDetailsPartner?,
) : Parcelable
