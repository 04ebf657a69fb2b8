/*
 * Describes an opened pack and its rewards and moves both through a Parcel. The event writes its
 * pack id, a reward count, then each reward's three strings inline; its CREATOR reads them back in
 * that same order, delegating each reward to PackReward.CREATOR. PackRewardAssetMapper builds
 * rewards from incoming pack-open assets.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.data.alvario.entity.Message

data class PackOpenRtEvent(
    val openedPackId: String,
    val packRewardsList: List<PackReward>,
): SealedParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(openedPackId)
            // The count tells the reader how many rewards follow; an empty list writes 0.
            writeInt(packRewardsList.size)
            packRewardsList.forEach { it.writeToParcel(dest, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class PackReward(
        val id: String,
        val title: String,
        val imageUrl: String,
    ): Parcelable {
        companion object PackRewardAssetMapper {

            /**
             * Copies id and title across and takes imageUrl from the asset's image field.
             */
            fun fromAsset(asset: Message.PackOpenEvent.Asset): PackReward {
                return PackReward(
                    id = asset.id,
                    title = asset.title,
                    imageUrl = asset.image
                )
            }

            @JvmField
            val CREATOR: Parcelable.Creator<PackReward> = object :
                Parcelable.Creator<PackReward> {
                override fun createFromParcel(parcel: Parcel) = PackReward(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<PackReward>(size)
            }
        }

        /**
         * Field order here must match the positional reads in PackReward.CREATOR.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                dest.writeString(id)
                dest.writeString(title)
                dest.writeString(imageUrl)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackOpenRtEvent> = object : Parcelable.Creator<PackOpenRtEvent> {
            override fun createFromParcel(parcel: Parcel): PackOpenRtEvent {
                // Read first, as written first; the !! check at construction throws if it was
                // null.
                val openedPackId = parcel.readString()
                val packRewardsList = mutableListOf<PackReward>()
                val rewardsSize = parcel.readInt()
                for (index in 0 until rewardsSize) {
                    packRewardsList.add(PackReward.CREATOR.createFromParcel(parcel))
                }
                return PackOpenRtEvent(openedPackId!!, packRewardsList)
            }

            override fun newArray(size: Int) = arrayOfNulls<PackOpenRtEvent>(size)
        }
    }
}
