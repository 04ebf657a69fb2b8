/*
 * Bundles a user's local reviews, the review sources still required, and an optional last update
 * time, so that all of them can be parcelled together. Both lists are written as a count followed
 * by each element. The nullable time is written as a presence int and then the long, which lets
 * the creator tell a missing time apart from zero.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class UserReviewInfo(
    val localReviewList: List<UserLocalReview>,
    val requiredReviewSourceInfoList: List<UserReviewSourceInfo>,
    val lastUpdateTimeMillis: Long?,
) : Parcelable {

    class UserReviewInfoCreator : Parcelable.Creator<UserReviewInfo> {
        /**
         * Local reviews are rebuilt through the parcelize-generated creator for UserLocalReview,
         * and source infos through UserReviewSourceInfo.CREATOR; both read elements that
         * writeToParcel wrote directly, without class names.
         */
        override fun createFromParcel(parcel: Parcel) =
            UserReviewInfo(
                localReviewList = List(parcel.readInt()) { parcelableCreator<UserLocalReview>().createFromParcel(parcel) },
                requiredReviewSourceInfoList = List(parcel.readInt()) {
                    UserReviewSourceInfo.CREATOR.createFromParcel(parcel)
                },
                lastUpdateTimeMillis = if (parcel.readInt() == 0) null else parcel.readLong(),
            )

        override fun newArray(size: Int) = arrayOfNulls<UserReviewInfo>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(localReviewList.size)
        localReviewList.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(requiredReviewSourceInfoList.size)
        requiredReviewSourceInfoList.forEach { it.writeToParcel(dest, flags) }

        // A time of 5000 writes 1 and then 5000; null writes only 0, so the reader gets null
        // without reading a long.
        when (val time = lastUpdateTimeMillis) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeLong(time)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserReviewInfo> = UserReviewInfoCreator()
    }
}
