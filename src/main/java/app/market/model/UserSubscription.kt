/*
 * Describes a user subscription: an id, an active flag, start and end times, two currency and
 * amount pairs for a turnover threshold and its limit, and an optional subscription id. It
 * compares by all fields and moves through an Android Parcel. writeToParcel and the nested creator
 * must keep the same field order. Each CurrencyType writes its own fields in place and is read
 * back through its own CREATOR at the same position.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.currency.CurrencyType

/**
 * isActive is private and has no accessor here, so it only affects equality, hashing, toString and
 * parcelling.
 */
class UserSubscription(
  val id: String,
  private val isActive: Boolean,
  val dateStart: Long,
  val dateEnd: Long,
  val turnoverThresholdCurrencyType: CurrencyType,
  val turnoverThresholdAmount: Long,
  val turnoverThresholdLimitCurrencyType: CurrencyType,
  val turnoverThresholdLimitAmount: Long,
  val subscriptionId: String?) : Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<UserSubscription> = UserSubscriptionCreator()
  }

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserSubscription) return false

    if (id != other.id) return false
    if (isActive != other.isActive) return false
    if (dateStart != other.dateStart) return false
    if (dateEnd != other.dateEnd) return false
    // The currency types are compared by reference with !==, not by equals.
    if (turnoverThresholdCurrencyType !== other.turnoverThresholdCurrencyType) return false
    if (turnoverThresholdAmount != other.turnoverThresholdAmount) return false
    if (turnoverThresholdLimitCurrencyType !== other.turnoverThresholdLimitCurrencyType)
      return false
    if (turnoverThresholdLimitAmount != other.turnoverThresholdLimitAmount) return false
    if (subscriptionId != other.subscriptionId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + isActive.hashCode()
    result = 31 * result + dateStart.hashCode()
    result = 31 * result + dateEnd.hashCode()
    result = 31 * result + turnoverThresholdCurrencyType.hashCode()
    result = 31 * result + turnoverThresholdAmount.hashCode()
    result = 31 * result + turnoverThresholdLimitCurrencyType.hashCode()
    result = 31 * result + turnoverThresholdLimitAmount.hashCode()
    result = 31 * result + (subscriptionId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "UserSubscription(id=$id, isActive=$isActive, dateStart=$dateStart, dateEnd=$dateEnd, "
          .plus("turnoverThresholdCurrencyType=$turnoverThresholdCurrencyType, ")
          .plus("turnoverThresholdAmount=$turnoverThresholdAmount, ")
          .plus("turnoverThresholdLimitCurrencyType=$turnoverThresholdLimitCurrencyType, ")
          .plus("turnoverThresholdLimitAmount=$turnoverThresholdLimitAmount, ")
          .plus("subscriptionId=$subscriptionId)")

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // This order is the parcel layout: string, int flag, two longs, currency, long, currency,
    // long, then a nullable string.
    dest.writeString(id)
    // Stored as 1 or 0; the creator reads any nonzero int back as true.
    dest.writeInt(if (isActive) 1 else 0)
    dest.writeLong(dateStart)
    dest.writeLong(dateEnd)
    // Calling writeToParcel directly writes the currency's fields inline, with no class name or
    // other header, so the creator must read it in place at this exact position.
    turnoverThresholdCurrencyType.writeToParcel(dest, flags)
    dest.writeLong(turnoverThresholdAmount)
    turnoverThresholdLimitCurrencyType.writeToParcel(dest, flags)
    dest.writeLong(turnoverThresholdLimitAmount)
    dest.writeString(subscriptionId)
  }

  class UserSubscriptionCreator : Parcelable.Creator<UserSubscription> {
    /**
     * Kotlin evaluates arguments in source order, positional and named alike, so the reads follow
     * the written order. readString()!! throws if id was written as null, while subscriptionId is
     * allowed to come back null.
     */
    override fun createFromParcel(parcel: Parcel): UserSubscription = UserSubscription(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readLong(),
        turnoverThresholdCurrencyType =
        CurrencyType.CREATOR.createFromParcel(parcel),
        turnoverThresholdAmount = parcel.readLong(),
        turnoverThresholdLimitCurrencyType = CurrencyType.CREATOR.createFromParcel(parcel),
        turnoverThresholdLimitAmount = parcel.readLong(),
        subscriptionId = parcel.readString()
    )

    override fun newArray(size: Int): Array<UserSubscription?> = arrayOfNulls(size)
  }
}
