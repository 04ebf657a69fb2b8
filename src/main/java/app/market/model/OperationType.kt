/*
 * Lists the operation kinds with their wire strings. fromValue turns a wire string into a constant
 * and toString gives the wire string back, while parcelling uses the constant name instead.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

enum class OperationType(private val value: String) : Parcelable {
    UNKNOWN(""),
    CASH_DEPOSIT("cash_deposit"),
    CASH_WITHDRAW("cash_withdraw"),
    DEPOSIT("deposit"),
    WITHDRAW("withdraw"),
    SELL("sell"),
    PURCHASE("purchase"),
    EXCHANGE("exchange"),
    CHARGING_FEE("charging_fee"),
    INSTANT_SELL("instant_sell"),
    TARGET_CLOSED("target_closed"),
    SUBSCRIPTION_PURCHASE("subscription_purchase"),
    CASHBACK("cashback"),
    FOUNDERS_MARK_USAGE("founders_mark_usage"),
    FOUNDERS_MARK_RETURN("founders_mark_return"),
    ASSETS_MIGRATION("assets_migration"),
    DMC_MIGRATION("dmc_migration"),
    USD_MIGRATION("usd_migration"),
    OFFERS_MIGRATION("offers_migration"),
    REFERRALS_MIGRATION("referrals_migration"),
    AFFILIATE_CLAIM("affiliate_claim"),
    DROP_ASSET("drop_asset"),
    CRAFT_ASSET("craft_asset"),
    USED_FOR_CRAFT_ASSET("used_for_craft_asset"),
    OPEN_PACK("open_pack");

    /**
     * String templates and logging therefore show the wire string, such as cash_deposit, not
     * CASH_DEPOSIT.
     */
    override fun toString(): String = value

    companion object OperationTypeCompanion {
        @JvmField
        val CREATOR = OperationTypeCreator()

        /**
         * Does a linear scan over all constants. Any unmatched string gives UNKNOWN rather than
         * throwing.
         */
        fun fromValue(value: String): OperationType =
            entries.firstOrNull { it.value == value } ?: UNKNOWN
    }

    /**
     * Writes name rather than toString() because createFromParcel restores with valueOf, which
     * only accepts constant names. Renaming a constant therefore changes what both sides use.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    class OperationTypeCreator : Parcelable.Creator<OperationType> {
        override fun createFromParcel(parcel: Parcel): OperationType {
            // A null string fails the !!, and an unrecognised name makes valueOf throw
            // IllegalArgumentException.
            return OperationType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OperationType?> {
            return arrayOfNulls(size)
        }
    }
}
