/*
 * Defines a sealed parcelable message content type whose only subclass here, TextContent, parcels
 * its text as a single string.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

sealed class MessageContent2(): Parcelable {
    class TextContent(
        val text: String
    ) : MessageContent2() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * No subclass tag is written, so the reader must already know this is TextContent and use
         * its CREATOR.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeString(text)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TextContent> = object : Parcelable.Creator<TextContent> {
                override fun createFromParcel(parcel: Parcel): TextContent {
                    return TextContent(
                        text = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<TextContent>(size)
            }
        }

    }

}
