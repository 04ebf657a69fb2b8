/*
 * Carries one item of styled text (style, marker flag, optional number, text and a list of
 * parcelable spans) and makes it parcelable, with value equality. writeToParcel and
 * createFromParcel must keep the same field order: style name, marker, number, text, span count,
 * then each span.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

class AgreementItem(
    val style: ItemStyle,
    val hasMarker: Boolean,
    val number: String?,
    val text: String,
    val spanList: List<Parcelable>,
) : Parcelable {

    class AgreementItemCreator : Parcelable.Creator<AgreementItem> {
        /**
         * Reads fields in the exact order writeToParcel writes them. A null text throws through
         * !!, and the span count read first sizes the list.
         */
        override fun createFromParcel(parcel: Parcel): AgreementItem =
            AgreementItem(
                style = ItemStyle.CREATOR.createFromParcel(parcel),
                hasMarker = parcel.readInt() != 0,
                number = parcel.readString(),
                text = parcel.readString()!!,
                spanList = List(parcel.readInt()) { parcel.readParcelable(AgreementItem::class.java.classLoader) },
            )

        override fun newArray(size: Int): Array<AgreementItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgreementItem) return false

        if (style != other.style) return false
        if (hasMarker != other.hasMarker) return false
        if (number != other.number) return false
        if (text != other.text) return false
        if (spanList != other.spanList) return false

        return true
    }

    /**
     * Combines the same fields as equals with the 31 multiplier, so equal items get equal hashes;
     * a null number adds 0.
     */
    override fun hashCode(): Int = style.hashCode().let { result ->
        var myResult = result
        myResult = 31 * myResult + hasMarker.hashCode()
        myResult = 31 * myResult + (number?.hashCode() ?: 0)
        myResult = 31 * myResult + text.hashCode()
        myResult = 31 * myResult + spanList.hashCode()
        myResult
    }

    override fun toString(): String =
        "AgreementItem(style=$style, hasMarker=$hasMarker, number=$number, text=$text, spanList=$spanList)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            style.writeToParcel(dest, flags)
            // The Boolean is stored as 1 or 0 and read back as true for any nonzero value.
            writeInt(if (hasMarker) 1 else 0)
            writeString(number)
            writeString(text)
            // The count goes first so the reader knows how many parcelables follow.
            writeInt(spanList.size)
            spanList.forEach { span -> writeParcelable(span, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = AgreementItemCreator()
    }
}
