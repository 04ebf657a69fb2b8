/*
 * Tracks one review source for a user: the platform, an attempt count, whether it was passed, an
 * optional related local review id, an optional update time, and the source's config. The derived
 * properties read the platform id and check whether the config has rate or feedback settings.
 * Parcelling writes the fields in declaration order, with the platform and the config sent through
 * writeParcelable together with their class names. The creator must read them back in the same
 * order.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import app.review2.ReviewPlatform
import com.garvetor.dmarketmobile.remote.config.api.model.ReviewConfig

data class UserReviewSourceInfo(
    val reviewSource: ReviewPlatform.ReviewPlatformBase,
    val attemptsToPass: Int,
    val isPassed: Boolean,
    val relatedLocalReviewId: String?,
    val updateTimeMillis: Long?,
    val config: ReviewConfig.SourceConfig,
) : Parcelable {

    /**
     * Computed on every access; it is neither stored nor parcelled.
     */
    val reviewSourceId: String
        get() = reviewSource.id

    val hasFeedbackConfig: Boolean
        get() = config.feedbackConfig != null

    val hasRateConfig: Boolean
        get() = config.rateConfig != null

    /**
     * True when at least one config is present, so having only feedbackConfig still gives true.
     */
    val hasRateOrFeedbackConfig: Boolean
        get() = hasRateConfig || hasFeedbackConfig

    class UserReviewSourceInfoCreator : Parcelable.Creator<UserReviewSourceInfo> {
        /**
         * Both readParcelable calls use this class's loader to resolve the written class names; !!
         * throws if a null platform or config was read.
         */
        override fun createFromParcel(parcel: Parcel) =
            UserReviewSourceInfo(
                reviewSource = parcel.readParcelable<ReviewPlatform.ReviewPlatformBase>(
                    UserReviewSourceInfo::class.java.classLoader,
                )!!,
                attemptsToPass = parcel.readInt(),
                isPassed = parcel.readInt() != 0,
                relatedLocalReviewId = parcel.readString(),
                updateTimeMillis = if (parcel.readInt() == 0) null else parcel.readLong(),
                config = parcel.readParcelable<ReviewConfig.SourceConfig>(
                    UserReviewSourceInfo::class.java.classLoader,
                )!!,
            )

        override fun newArray(size: Int) = arrayOfNulls<UserReviewSourceInfo>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(reviewSource, flags)
        dest.writeInt(attemptsToPass)
        dest.writeInt(isPassed.compareTo(false))
        // writeString accepts null and readString then returns null, so this field needs no
        // presence flag, unlike updateTimeMillis.
        dest.writeString(relatedLocalReviewId)

        // 0 marks a missing time; otherwise a 1 comes before the long.
        when (val time = updateTimeMillis) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeLong(time)
            }
        }

        dest.writeParcelable(config, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserReviewSourceInfo> = UserReviewSourceInfoCreator()
    }
}
