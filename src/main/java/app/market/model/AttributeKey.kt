/*
 * Models an attribute key as a sealed hierarchy. Four fixed keys are singleton objects, and any
 * other key string is wrapped in Default. fromKey turns a raw string into the matching variant,
 * and each variant exposes key for the reverse direction. Every variant is Parcelable with its own
 * CREATOR, but writeToParcel writes no type tag, so a reader must already know which subtype to
 * rebuild.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

sealed class AttributeKey(open val key: String) : Parcelable {

    data object Order : AttributeKey("order") {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Order> {

            override fun createFromParcel(parcel: Parcel) = run { parcel.readInt(); Order }

            override fun newArray(size: Int) = arrayOfNulls<Order?>(size)
        }

        /**
         * Singletons have no state, so only a placeholder int is written. The matching
         * createFromParcel reads and discards it to keep the parcel position aligned, then returns
         * the same object.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents() = 0
    }

    data object Phase : AttributeKey("phase") {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Phase> {

            override fun createFromParcel(parcel: Parcel) = run { parcel.readInt(); Phase }

            override fun newArray(size: Int) = arrayOfNulls<Phase?>(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents() = 0
    }

    /**
     * Unlike the singletons, Default is a data class compared by value, so Default("color") equals
     * another Default("color"). fromKey never builds a Default for the four reserved strings, so a
     * Default with one of those strings only arises from direct construction.
     */
    data class Default(val value: String) : AttributeKey(value) {

        override val key: String
            get() = value

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Default> {
                // The !! relies on writeToParcel having written the non-null value string at this
                // position.
                override fun createFromParcel(parcel: Parcel) = Default(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<Default?>(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(value)
        }

        override fun describeContents() = 0
    }

    data object FloatPartValue : AttributeKey("floatPartValue") {

        @JvmField
        val CREATOR = object : Parcelable.Creator<FloatPartValue> {

            override fun createFromParcel(parcel: Parcel) = run { parcel.readInt(); FloatPartValue }

            override fun newArray(size: Int) = arrayOfNulls<FloatPartValue?>(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents() = 0
    }

    data object PaintSeed : AttributeKey("paintSeed") {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaintSeed> {

            override fun createFromParcel(parcel: Parcel) = run { parcel.readInt(); PaintSeed }

            override fun newArray(size: Int) = arrayOfNulls<PaintSeed?>(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents() = 0
    }

    companion object {
        // Known keys map to their singletons, anything else is kept as a plain key
        fun fromKey(key: String): AttributeKey = when (key) {
            "paintSeed" -> AttributeKey.PaintSeed
            "order" -> AttributeKey.Order
            "phase" -> AttributeKey.Phase
            "floatPartValue" -> AttributeKey.FloatPartValue
            else -> Default(key)
        }
    }
}
