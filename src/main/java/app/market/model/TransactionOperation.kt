/*
 * Pairs a title with an operation type and parcels both. The type is a sealed hierarchy: two
 * singleton objects for the known kinds, and a data class that keeps any other string, all built
 * from a raw string by fromOperationType. The outer write uses writeParcelable, which records the
 * concrete class. On reading, readParcelable uses this class loader to find the matching nested
 * CREATOR and hands off to it. Each singleton writes and reads a placeholder int, while the
 * unknown kind writes its raw string.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class TransactionOperation(
    val title: String,
    private val operationType: TransactionOperationType
) : Parcelable {

    /**
     * value is protected and only shows through each subtype's toString, so the two known kinds
     * print as their bare strings.
     */
    sealed class TransactionOperationType(protected open val value: String) : Parcelable {

        data object OfferOperationType : TransactionOperationType("Offer") {
            override fun toString(): String = value

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // A placeholder int gives the object a non-empty body. Its creator reads and
                // discards it, so the write and the read must stay paired.
                dest.writeInt(1)
            }

            class OfferOperationTypeCreator : Parcelable.Creator<OfferOperationType> {
                override fun createFromParcel(parcel: Parcel): OfferOperationType {
                    parcel.readInt()
                    // Returns the singleton rather than a new instance, so identity checks still
                    // hold after parcelling.
                    return OfferOperationType
                }

                override fun newArray(size: Int): Array<OfferOperationType?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmField
            val CREATOR: Parcelable.Creator<OfferOperationType> = OfferOperationTypeCreator()
        }

        data object TargetOperationType : TransactionOperationType("Target") {
            override fun toString(): String = value

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            class TargetOperationTypeCreator : Parcelable.Creator<TargetOperationType> {
                override fun createFromParcel(parcel: Parcel): TargetOperationType {
                    parcel.readInt()
                    return TargetOperationType
                }

                override fun newArray(size: Int): Array<TargetOperationType?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmField
            val CREATOR: Parcelable.Creator<TargetOperationType> = TargetOperationTypeCreator()
        }

        data class UnknownOperationType(override val value: String) : TransactionOperationType(value) {
            /**
             * Unlike the known kinds, this does not print the bare string. For example, a value of
             * Swap prints as Unknown(value=Swap), so toString output cannot be fed back into
             * fromOperationType.
             */
            override fun toString(): String = "Unknown(value=$value)"

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(value)
            }

            class UnknownOperationTypeCreator : Parcelable.Creator<UnknownOperationType> {
                override fun createFromParcel(parcel: Parcel): UnknownOperationType {
                    return UnknownOperationType(value = parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<UnknownOperationType?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<UnknownOperationType> = UnknownOperationTypeCreator()
            }
        }

        companion object {
            /**
             * Matching is exact and case-sensitive. Offer gives OfferOperationType, while offer
             * gives UnknownOperationType(value=offer).
             */
            fun fromOperationType(operationType: String): TransactionOperationType =
                when (operationType) {
                    "Target" -> TargetOperationType
                    "Offer" -> OfferOperationType
                    else -> UnknownOperationType(value = operationType)
                }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        // writeParcelable writes the class before the object's own data, which lets the creator
        // work out which nested CREATOR to call.
        writeParcelable(operationType, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionOperation> = TransactionOperationCreator()
    }

    class TransactionOperationCreator : Parcelable.Creator<TransactionOperation> {
        override fun createFromParcel(parcel: Parcel): TransactionOperation {
            // The class loader is needed to resolve the nested subtype classes, and the !! throws
            // if a null parcelable was recorded.
            return TransactionOperation(
                title = parcel.readString()!!,
                operationType = parcel.readParcelable<TransactionOperationType>(
                    TransactionOperation::class.java.classLoader
                )!!
            )
        }

        override fun newArray(size: Int): Array<TransactionOperation?> {
            return arrayOfNulls(size)
        }
    }
}
