/*
 * Carries the outcome of updating a list of targets: a string-to-string map and a list of
 * failures. Each failure holds a target id, an error code and an optional message. Both classes
 * have value equality and hand-written Parcel forms. The outer writer emits a counted run of
 * string pairs, then a count and each FailedTargetData inline. Its creator reads them back in the
 * same order through FailedTargetData.CREATOR.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

class UpdateTargetListResult(
    val updatedIdMap: Map<String, String>,
    val failedTargetData: List<FailedTargetData>
) : Parcelable {
    
    /**
     * Map and list equality compare contents, so two results built from equal data are equal even
     * when they are separate instances.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is UpdateTargetListResult -> false
            this.updatedIdMap != other.updatedIdMap -> false
            this.failedTargetData != other.failedTargetData -> false
            else -> true
        }
    }

    override fun hashCode(): Int = (this.updatedIdMap.hashCode() * 31) + this.failedTargetData.hashCode()

    override fun toString(): String = "UpdateTargetListResult(updatedIdMap=${this.updatedIdMap}, failedTargetData=${this.failedTargetData})"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(updatedIdMap.size)
            // Each entry is written key then value, and the creator reads two strings per entry in
            // that same order.
            updatedIdMap.forEach { (key, value) ->
                writeString(key)
                writeString(value)
            }
            writeInt(failedTargetData.size)
            // Failures are written one after another with no per-item length, so each one's reader
            // must consume exactly what its writer wrote.
            failedTargetData.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = UpdateTargetListResultCreator()
    }

    class UpdateTargetListResultCreator : Parcelable.Creator<UpdateTargetListResult> {
        override fun createFromParcel(parcel: Parcel): UpdateTargetListResult {
            with(parcel) {
                val updatedIdMapSize = readInt()
                val updatedIdMap = LinkedHashMap<String, String>(updatedIdMapSize)
                var i = 0
                while (i < updatedIdMapSize) {
                    val key = readString()!!
                    updatedIdMap[key] = readString()!!
                    i++
                }
                val failedTargetDataSize = readInt()
                // The list is presized to the count. For a count of 3, three FailedTargetData are
                // read in sequence and kept in written order.
                val failedTargetData = ArrayList<FailedTargetData>(failedTargetDataSize)
                var j = 0
                while (j < failedTargetDataSize) {
                    failedTargetData.add(FailedTargetData.CREATOR.createFromParcel(parcel))
                    j++
                }
                return UpdateTargetListResult(updatedIdMap, failedTargetData)
            }
        }

        override fun newArray(size: Int): Array<UpdateTargetListResult?> = arrayOfNulls(size)
    }

    class FailedTargetData(
        val targetId: String,
        val errorCode: TargetErrorCode,
        private val message: String?
    ) : Parcelable {
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is FailedTargetData -> false
                this.targetId != other.targetId -> false
                this.errorCode != other.errorCode -> false
                this.message != other.message -> false
                else -> true
            }
        }

        override fun hashCode(): Int {
            // message may be null. Kotlin's nullable hashCode gives 0 for null, so a null message
            // still hashes without error.
            return ((this.targetId.hashCode() * 31) + this.errorCode.hashCode()) * 31 + this.message.hashCode()
        }

        override fun toString(): String = "FailedTargetData(targetId=${this.targetId}, errorCode=${this.errorCode}, message=${this.message})"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(targetId)
                errorCode.writeToParcel(dest, flags)
                // writeString accepts null, so a missing message is written as null.
                writeString(message)
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = FailedTargetDataCreator()
        }

        class FailedTargetDataCreator : Parcelable.Creator<FailedTargetData> {
            override fun createFromParcel(parcel: Parcel): FailedTargetData {
                return FailedTargetData(
                    targetId = parcel.readString()!!,
                    errorCode = TargetErrorCode.CREATOR.createFromParcel(parcel),
                    message = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<FailedTargetData?> = arrayOfNulls(size)
        }
    }
}
