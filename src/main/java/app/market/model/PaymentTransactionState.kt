/*
 * Models the states of a payment transaction as a closed set of Parcelable subclasses. Each state
 * except Unknown carries an optional DeclineCode in statusDetail. Each of those states writes a
 * presence int (0 for null, 1 otherwise) and then the DeclineCode's own fields. Its CREATOR reads
 * that int first and only then calls DeclineCode.CREATOR, so writer and reader must stay in step.
 * Those subclasses write the same bytes and differ only in their class. The concrete state is
 * therefore recovered only through a class header written by the caller, for example the class
 * name that Parcel.writeParcelable records.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

sealed class PaymentTransactionState : Parcelable {
    /**
     * Subclasses override this with their constructor value. Unknown does not override it, so
     * Unknown always reports the null default.
     */
    open val statusDetail: DeclineCode? = null

    /**
     * State whose only data is the optional statusDetail. Its parcel layout is the presence int
     * followed, when non-null, by the DeclineCode fields.
     */
    class Initiated(override val statusDetail: DeclineCode?) : PaymentTransactionState() {
        companion object CREATOR : Parcelable.Creator<Initiated> {
            override fun createFromParcel(parcel: Parcel): Initiated {
                return Initiated(
                    parcel.readInt().let {
                        // Only 0 means absent, so any other value is read as present. For example,
                        // a parcel written from Initiated(null) holds just 0, and reading it
                        // yields Initiated(null) without touching DeclineCode.
                        if (it == 0) null
                        else DeclineCode.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<Initiated?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The int must come before the DeclineCode fields, because createFromParcel decides
            // from it whether any fields follow.
            if (statusDetail == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The smart cast works because statusDetail is a val checked non-null just above.
                // The DeclineCode is written inline with no class header, which is why the reader
                // calls DeclineCode.CREATOR directly.
                statusDetail.writeToParcel(dest, flags)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Initiated) return false

            if (statusDetail !== other.statusDetail) return false

            return true
        }

        override fun hashCode(): Int {
            // A null statusDetail hashes to 0. A present one gives its own hash unchanged.
            return statusDetail?.hashCode() ?: 0
        }

        override fun toString() = "Initiated(statusDetail=$statusDetail)"
    }

    /**
     * Shares Initiated's layout exactly, so a Processing parcel is byte-for-byte the same as an
     * Initiated one with the same detail.
     */
    class Processing(override val statusDetail: DeclineCode?) : PaymentTransactionState() {
        companion object CREATOR : Parcelable.Creator<Processing> {
            override fun createFromParcel(parcel: Parcel): Processing {
                return Processing(
                    parcel.readInt().let {
                        // The presence int is consumed here before any DeclineCode read, mirroring
                        // writeToParcel below.
                        if (it == 0) null
                        else DeclineCode.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<Processing?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (statusDetail == null) {
                dest.writeInt(0)
            } else {
                // Writes the presence marker 1, followed by the detail fields that CREATOR reads
                // only when it sees a nonzero value.
                dest.writeInt(1)
                statusDetail.writeToParcel(dest, flags)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Processing) return false

            if (statusDetail !== other.statusDetail) return false

            return true
        }

        override fun hashCode(): Int {
            return statusDetail?.hashCode() ?: 0
        }

        override fun toString() = "Processing(statusDetail=$statusDetail)"
    }

    /**
     * Same presence-int layout as the other detail-carrying states. Only the class tells them
     * apart.
     */
    class ApproveRequired(override val statusDetail: DeclineCode?) : PaymentTransactionState() {
        companion object CREATOR : Parcelable.Creator<ApproveRequired> {
            override fun createFromParcel(parcel: Parcel): ApproveRequired {
                return ApproveRequired(
                    parcel.readInt().let {
                        // Treats 0 as no detail. Any other value leads to reading DeclineCode
                        // fields from the current parcel position.
                        if (it == 0) null
                        else DeclineCode.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<ApproveRequired?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (statusDetail == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                statusDetail.writeToParcel(dest, flags)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ApproveRequired) return false

            if (statusDetail !== other.statusDetail) return false

            return true
        }

        override fun hashCode(): Int {
            return statusDetail?.hashCode() ?: 0
        }

        override fun toString() = "ApproveRequired(statusDetail=$statusDetail)"
    }

    /**
     * Another detail-carrying state with the identical presence-int-then-DeclineCode layout.
     */
    class Completed(override val statusDetail: DeclineCode?) : PaymentTransactionState() {
        companion object CREATOR : Parcelable.Creator<Completed> {
            override fun createFromParcel(parcel: Parcel): Completed {
                return Completed(
                    parcel.readInt().let {
                        if (it == 0) null
                        else DeclineCode.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<Completed?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A null detail is encoded as the single int 0, with nothing after it.
            if (statusDetail == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                statusDetail.writeToParcel(dest, flags)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Completed) return false

            if (statusDetail !== other.statusDetail) return false

            return true
        }

        override fun hashCode(): Int {
            return statusDetail?.hashCode() ?: 0
        }

        override fun toString() = "Completed(statusDetail=$statusDetail)"
    }

    /**
     * Same layout as the others. Which subclass is rebuilt depends only on the caller's class
     * header, not on anything written here.
     */
    class Failed(override val statusDetail: DeclineCode?) : PaymentTransactionState() {
        companion object CREATOR : Parcelable.Creator<Failed> {
            override fun createFromParcel(parcel: Parcel): Failed {
                return Failed(
                    parcel.readInt().let {
                        // Reading 0 yields Failed(null). Any other value reads a DeclineCode that
                        // the matching writer placed right after the int.
                        if (it == 0) null
                        else DeclineCode.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<Failed?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (statusDetail == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                statusDetail.writeToParcel(dest, flags)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failed) return false

            if (statusDetail !== other.statusDetail) return false

            return true
        }

        override fun hashCode(): Int {
            return statusDetail?.hashCode() ?: 0
        }

        override fun toString() = "Failed(statusDetail=$statusDetail)"
    }

    /**
     * Identical encoding to the preceding states: the presence int, then the DeclineCode fields
     * when present.
     */
    class CreditCardRejected(override val statusDetail: DeclineCode?) : PaymentTransactionState() {
        companion object CREATOR : Parcelable.Creator<CreditCardRejected> {
            override fun createFromParcel(parcel: Parcel): CreditCardRejected {
                return CreditCardRejected(
                    parcel.readInt().let {
                        if (it == 0) null
                        else DeclineCode.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<CreditCardRejected?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (statusDetail == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The detail's fields follow the 1 directly, so the reader must pick them up
                // immediately after the int.
                statusDetail.writeToParcel(dest, flags)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreditCardRejected) return false

            if (statusDetail !== other.statusDetail) return false

            return true
        }

        override fun hashCode(): Int {
            return statusDetail?.hashCode() ?: 0
        }

        override fun toString() = "CreditCardRejected(statusDetail=$statusDetail)"
    }

    /**
     * Same presence-int layout, written and read by the two methods below in the same order.
     */
    class DepositTemporarilyRestricted(override val statusDetail: DeclineCode?) : PaymentTransactionState() {
        companion object CREATOR : Parcelable.Creator<DepositTemporarilyRestricted> {
            override fun createFromParcel(parcel: Parcel): DepositTemporarilyRestricted {
                return DepositTemporarilyRestricted(
                    parcel.readInt().let {
                        // A 0 gives DepositTemporarilyRestricted(null). Otherwise the DeclineCode
                        // is rebuilt from the bytes that follow.
                        if (it == 0) null
                        else DeclineCode.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<DepositTemporarilyRestricted?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (statusDetail == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                statusDetail.writeToParcel(dest, flags)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DepositTemporarilyRestricted) return false

            if (statusDetail !== other.statusDetail) return false

            return true
        }

        override fun hashCode(): Int {
            return statusDetail?.hashCode() ?: 0
        }

        override fun toString() = "DepositTemporarilyRestricted(statusDetail=$statusDetail)"
    }

    /**
     * Last of the detail-carrying states, again with the presence-int-then-DeclineCode layout.
     */
    class DepositLimitExceeded(override val statusDetail: DeclineCode?) : PaymentTransactionState() {
        companion object CREATOR : Parcelable.Creator<DepositLimitExceeded> {
            override fun createFromParcel(parcel: Parcel): DepositLimitExceeded {
                return DepositLimitExceeded(
                    parcel.readInt().let {
                        if (it == 0) null
                        else DeclineCode.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<DepositLimitExceeded?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes 0 alone when there is no detail, or 1 and the detail otherwise, as
            // createFromParcel expects.
            if (statusDetail == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                statusDetail.writeToParcel(dest, flags)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DepositLimitExceeded) return false

            if (statusDetail !== other.statusDetail) return false

            return true
        }

        override fun hashCode(): Int {
            return statusDetail?.hashCode() ?: 0
        }

        override fun toString() = "DepositLimitExceeded(statusDetail=$statusDetail)"
    }

    /**
     * The private constructor leaves the companion's UNKNOWN as the only instance created by the
     * shown code. This state has no data of its own.
     */
    class Unknown private constructor() : PaymentTransactionState() {
        companion object CREATOR: Parcelable.Creator<Unknown> {
            override fun createFromParcel(parcel: Parcel): Unknown {
                // Consumes the int that writeToParcel writes, so the parcel position moves past it
                // and any fields after this state still line up.
                parcel.readInt()
                // Always returns the shared instance, so reading from a parcel never creates a
                // second Unknown.
                return UNKNOWN
            }

            override fun newArray(size: Int): Array<Unknown?> {
                return arrayOfNulls(size)
            }

            /**
             * Built once inside the companion, which may call the private constructor.
             */
            val UNKNOWN = Unknown()
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes a single int so Unknown takes the same int slot as a detail-carrying state
            // with no detail. The value is discarded on read.
            dest.writeInt(1)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Any two Unknown instances count as equal, since the class has no fields to compare.
            if (other !is Unknown) return false

            return true
        }

        /**
         * A fixed hash for all Unknown instances, consistent with equals treating every Unknown as
         * equal.
         */
        override fun hashCode() = 301818857

        override fun toString(): String {
            return "Unknown"
        }
    }
}
