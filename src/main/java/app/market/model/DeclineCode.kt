package app.market.model

import android.os.Parcel
import android.os.Parcelable

enum class DeclineCode(val value: String): Parcelable {
    NSF("NSF"),
    DNH("DNH"),
    TNP("TNP"),
    CND("CND"),
    CAU("CAU"),
    DBS("DBS"),
    ISF("ISF"),
    UNKNOWN("")
    ;
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the entry name, not value, because createFromParcel restores it with valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeclineCode?> = object : Parcelable.Creator<DeclineCode?> {
            override fun createFromParcel(inParcel: Parcel): DeclineCode {
                return DeclineCode.valueOf(inParcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DeclineCode?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Matching ignores case, and any unmatched code falls back to UNKNOWN rather than null.
         */
        fun fromValue(value: String): DeclineCode {
            return entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
