package p2p.transaction

import android.os.Parcel
import android.os.Parcelable

/**
 * An asset of a P2P transaction. Fields are written in declaration order and read back in the
 * same order.
 */
data class PelroTixAsset(
    val id: String,
    val classId: String,
    val currentApp: String,
    val meta: PelroTixAssetMeta
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(classId)
        dest.writeString(currentApp)
        meta.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<PelroTixAsset> {
        override fun createFromParcel(source: Parcel) = PelroTixAsset(
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            PelroTixAssetMeta.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int) = arrayOfNulls<PelroTixAsset>(size)
    }
}
