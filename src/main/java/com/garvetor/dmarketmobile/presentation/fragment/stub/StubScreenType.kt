/*
 * Lists the stub screen variants, each bundling the drawable, title, description, highlighted span
 * strings and accent colour a stub screen shows; EQUALIZER is the only constant. The type is
 * Parcelable so it can be put into a Parcel: it writes only the constant's name and restores the
 * constant with valueOf.
 */
package com.garvetor.dmarketmobile.presentation.fragment.stub

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.R

enum class StubScreenType(
    val imageResId: Int,
    val titleResId: Int,
    val descriptionResId: Int,
    val descriptionSpanResIds: IntArray,
    val accentColorResId: Int,
) : Parcelable {

    EQUALIZER(
        imageResId = R.drawable.stub_equalizer,
        titleResId = R.string.stub_equalizer_title,
        descriptionResId = R.string.stub_equalizer_description,
        descriptionSpanResIds = intArrayOf(R.string.stub_equalizer_description_span),
        accentColorResId = R.color.stub_equalizer_accent,
    )
    ;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    class Creator : Parcelable.Creator<StubScreenType> {
        override fun createFromParcel(parcel: Parcel): StubScreenType {
            // valueOf throws IllegalArgumentException if the stored name matches no constant.
            return StubScreenType.valueOf(parcel.readString())
        }

        override fun newArray(size: Int) = arrayOfNulls<StubScreenType?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StubScreenType> = StubScreenType.Creator()
    }
}
