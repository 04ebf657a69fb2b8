/*
 * Holds a target-building configuration: a key pattern, title and image lookups keyed by string,
 * and a list of controls. It can be moved through a Parcel. Each map is written as a count
 * followed by key/value pairs, then the control list as a count followed by each control's own
 * parcel form. createFromParcel rebuilds them in exactly that sequence.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.TargetConstructorControl

data class TargetConstructor(
    val keyPattern: String,
    val titleMap: Map<String, String>,
    val imageMap: Map<String, String>,
    val controlList: List<TargetConstructorControl>
) : Parcelable {
    // Each title key mapped to its "::"-separated parts
    val keyParts by lazy {
        // Computed on first access and cached for this object's lifetime.
        this.splitKeys()
    }

    /**
     * Only titleMap keys are split. "a::b" gives ["a", "b"], and a key without "::" gives a
     * one-element list.
     */
    private fun splitKeys() = this.titleMap.keys.associateWith {
        it.split("::")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.keyPattern)
        // The count comes first so the reader knows how many pairs follow.
        parcel.writeInt(this.titleMap.count())
        this.titleMap.forEach { (k, v) ->
            parcel.writeString(k)
            parcel.writeString(v)
        }
        parcel.writeInt(this.imageMap.count())
        this.imageMap.forEach { (k, v) ->
            parcel.writeString(k)
            parcel.writeString(v)
        }
        parcel.writeInt(this.controlList.count())
        this.controlList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TargetConstructor> {
        override fun createFromParcel(parcel: Parcel): TargetConstructor {
            val keyPattern = parcel.readString()!!
            val titlesCount = parcel.readInt()
            // LinkedHashMap keeps the entries in parcel order, which is the source map's iteration
            // order. It is presized to the count.
            val titles = LinkedHashMap<String, String>(titlesCount)
            repeat(titlesCount) {
                // The key is read before the value, matching the write order.
                titles[parcel.readString()!!] = parcel.readString()!!
            }
            val imagesCount = parcel.readInt()
            val images = LinkedHashMap<String, String>(imagesCount)
            repeat(imagesCount) {
                images[parcel.readString()!!] = parcel.readString()!!
            }
            val controlsCount = parcel.readInt()
            // Each control reads its own fields from the shared Parcel, so controls must be read
            // in sequence.
            val controls = ArrayList<TargetConstructorControl>(controlsCount).apply {
                repeat(controlsCount) {
                    add(TargetConstructorControl.CREATOR.createFromParcel(parcel))
                }
            }
            return TargetConstructor(keyPattern, titles, images, controls)
        }

        override fun newArray(size: Int) = arrayOfNulls<TargetConstructor>(size)
    }
}
