/*
 * Parcels only its ItemExtra and delegates in both directions, so its bytes are exactly
 * ItemExtra's. PelroTixAsset writes and reads them after its three strings.
 */
package p2p.transaction

import android.os.Parcel
import android.os.Parcelable
import app.market.model.ItemExtra

/**
 * The meta data of a P2P transaction asset: its dynamic item properties.
 */
data class PelroTixAssetMeta(
    val dynamic: ItemExtra
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dynamic.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<PelroTixAssetMeta> {
        /**
         * Reads nothing itself, so it must run at the position where writeToParcel wrote the
         * ItemExtra.
         */
        override fun createFromParcel(source: Parcel) = PelroTixAssetMeta(
            ItemExtra.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int) = arrayOfNulls<PelroTixAssetMeta>(size)
    }
}
