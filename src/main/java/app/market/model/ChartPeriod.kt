/*
 * Fixed chart time ranges, each pairing a short code with a label resource id. Only the constant's
 * name goes into a Parcel, and the creator maps it back with valueOf.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import app.resources3.ResourceIds2

enum class ChartPeriod(val code: String, val labelRes: Int) : Parcelable {
    SEVEN_DAYS(code = "7D", labelRes = ResourceIds2.sevenDaysLabel),
    ONE_MONTH(code = "1M", labelRes = ResourceIds2.oneMonthLabel),
    SIX_MONTHS(code = "6M", labelRes = ResourceIds2.sixMonthsLabel),
    ONE_YEAR(code = "1Y", labelRes = ResourceIds2.oneYearLabel);

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    class ChartPeriodCreator : Parcelable.Creator<ChartPeriod> {
        override fun createFromParcel(parcel: Parcel): ChartPeriod {
            // Throws if the string is null or names no constant. The code and labelRes values come
            // from the constant itself, not from the parcel.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ChartPeriod?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = ChartPeriodCreator()
    }
}
