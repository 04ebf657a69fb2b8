/*
 * Holds a list of per-target outcomes (id, success, optional error code and message) and moves it
 * through a Parcel. The outer writer stores the list size and then each ResultData in order. The
 * outer creator reads the size once, then rebuilds that many entries through ResultData.CREATOR,
 * so each writer and its creator must keep the same field order. A missing error code is marked
 * only by a 0 flag.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class CreateTargetListResult(
    val resultDataList: List<ResultData>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so the creator knows how many entries follow.
        parcel.writeInt(resultDataList.size)
        resultDataList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    data class ResultData(
        val targetId: String,
        val success: Boolean,
        val errorCode: TargetErrorCode?,
        val message: String?
    ) : Parcelable {

        /**
         * Order: targetId, success as 1 or 0, an int flag with the optional TargetErrorCode, then
         * message. ResultDataCreator reads in exactly this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(targetId)
            // Booleans travel as ints, and any nonzero int read back counts as true.
            parcel.writeInt(if (success) 1 else 0)
            // Presence flag precedes the optional error code
            if (errorCode != null) {
                parcel.writeInt(1)
                errorCode.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(message)
        }

        override fun describeContents(): Int = 0

        class ResultDataCreator : Parcelable.Creator<ResultData> {
            override fun createFromParcel(parcel: Parcel): ResultData {
                return ResultData(
                    targetId = parcel.readString()!!,
                    success = parcel.readInt() != 0,
                    errorCode = if (parcel.readInt() != 0) {
                        TargetErrorCode.CREATOR.createFromParcel(parcel)
                    } else null,
                    message = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ResultData?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR = ResultDataCreator()
        }
    }

    class CreateTargetListResultCreator : Parcelable.Creator<CreateTargetListResult> {
        override fun createFromParcel(parcel: Parcel): CreateTargetListResult {
            return CreateTargetListResult(
                resultDataList = mutableListOf<ResultData>().also { list ->
                    for (i in 0 until parcel.readInt()) {
                        list += ResultData.CREATOR.createFromParcel(parcel)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CreateTargetListResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = CreateTargetListResultCreator()
    }
}
