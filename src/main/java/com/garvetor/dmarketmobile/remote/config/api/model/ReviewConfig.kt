/*
 * Models a review configuration that can be decoded with kotlinx.serialization and also passed
 * through Android parcels. A ReviewConfig holds a list of per-source settings plus one default,
 * and each SourceConfig may nest a RateConfig and a FeedbackConfig. Each class writes its fields
 * to the parcel in a fixed order, and its Creator reads them back in that same order, so a field
 * change must be mirrored in both writeToParcel and createFromParcel. Nullable nested objects and
 * numbers are preceded by an int flag, 1 when present and 0 when absent.
 */
package com.garvetor.dmarketmobile.remote.config.api.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ReviewConfig(
    val requiredReviewSourceConfigList: List<SourceConfig>,
    val defaultConfig: DefaultConfig,
) : Parcelable {

    @Serializable
    data class SourceConfig(
        val sourceId: String,
        val priority: Int,
        val maxAttempts: Int,
        val minAttemptIntervalMillis: Long,
        val rateConfig: RateConfig?,
        val feedbackConfig: FeedbackConfig?,
        val externalSourceUrl: String?
    ) : Parcelable {

        /**
         * The parcel holds no field names, so this write order must match the argument order in
         * Creator.createFromParcel; swapping two same-typed fields would misread values without
         * any error.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sourceId)
            parcel.writeInt(priority)
            parcel.writeInt(maxAttempts)
            parcel.writeLong(minAttemptIntervalMillis)
            // Writes 1 followed by the nested fields inline, or only 0 when absent; the reader
            // checks this flag before calling RateConfig.CREATOR.
            rateConfig?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: run { parcel.writeInt(0) }
            feedbackConfig?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: run { parcel.writeInt(0) }
            // writeString accepts null and readString returns it, so the URL needs no separate
            // presence flag.
            parcel.writeString(externalSourceUrl)
        }

        /**
         * Returns 0 because none of the written fields is a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<SourceConfig> {
            override fun createFromParcel(parcel: Parcel): SourceConfig {
                // sourceId is written from a non-null String, so the !! fails only when the parcel
                // is read at the wrong position.
                return SourceConfig(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else RateConfig.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else FeedbackConfig.CREATOR.createFromParcel(parcel),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SourceConfig?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SourceConfig> = Creator()
        }
    }

    @Serializable
    data class FeedbackConfig(
        val maxLength: Long
    ) : Parcelable{

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(maxLength)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<FeedbackConfig> {
            override fun createFromParcel(parcel: Parcel): FeedbackConfig {
                return FeedbackConfig(
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<FeedbackConfig?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FeedbackConfig> = Creator()
        }
    }

    @Serializable
    data class RateConfig(
        val type: RateType = RateType.UNDEFINED,
        val neutralBottomLinePercent: Float,
        val positiveBottomLinePercent: Float,
        val baseRate: Int?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Stored as the constant's name and restored with RateType.valueOf, which throws if no
            // constant has that name.
            parcel.writeString(type.name)
            parcel.writeFloat(neutralBottomLinePercent)
            parcel.writeFloat(positiveBottomLinePercent)
            // presence flag, followed by the value only when it is set
            baseRate?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: run { parcel.writeInt(0) }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<RateConfig> {
            /**
             * For baseRate, any nonzero flag means an int follows: 1 then 5 gives 5, while a lone
             * 0 gives null.
             */
            override fun createFromParcel(parcel: Parcel): RateConfig {
                return RateConfig(
                    RateType.valueOf(parcel.readString()!!),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<RateConfig?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RateConfig> = Creator()
        }
    }

    @Serializable
    data class DefaultConfig(
        val neutralBottomLineRatePercent: Float,
        val positiveBottomLineRatePercent: Float,
        val baseRate: Int
    ) : Parcelable {

        /**
         * No field here is nullable, so exactly two floats and an int are written with no flags.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(neutralBottomLineRatePercent)
            parcel.writeFloat(positiveBottomLineRatePercent)
            parcel.writeInt(baseRate)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<DefaultConfig> {
            override fun createFromParcel(parcel: Parcel): DefaultConfig {
                return DefaultConfig(
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<DefaultConfig?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DefaultConfig> = Creator()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells the reader how many SourceConfig records follow; an empty list
        // writes only 0 and reads back as an empty list.
        parcel.writeInt(requiredReviewSourceConfigList.size)
        requiredReviewSourceConfigList.forEach { it.writeToParcel(parcel, flags) }
        // DefaultConfig is written after the list, so the reader reaches it only once every
        // SourceConfig has been consumed.
        defaultConfig.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReviewConfig> {
        override fun createFromParcel(parcel: Parcel): ReviewConfig {
            return ReviewConfig(
                mutableListOf<SourceConfig>().apply {
                    // For a size of 3, reads three SourceConfigs in turn, each consuming its own
                    // fields and flags, which leaves the parcel positioned at the DefaultConfig
                    // data.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(SourceConfig.CREATOR.createFromParcel(parcel))
                    }
                },
                DefaultConfig.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ReviewConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewConfig> = Creator()
    }
}
