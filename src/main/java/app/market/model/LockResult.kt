/*
 * Carries two lists of failed entries, offer data and price updates, as a Parcelable. Each list is
 * written as a count followed by each element's own parcel data, offers first. The lists are read
 * back with the element types' CREATORs in that order. Elements carry no type tag or null marker,
 * so the layout depends on that fixed order.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class LockResult(
  val failedOfferDataList: List<FailedOfferData>,
  val failedTargetDataList: List<AssetPriceUpdate>
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // For two failed offers and no failed targets, the parcel holds 2, the two offers' data, then
    // 0; an empty list reads back as an empty ArrayList.
    dest.writeInt(failedOfferDataList.size)
    failedOfferDataList.forEach {
      it.writeToParcel(dest, flags)
    }
    dest.writeInt(failedTargetDataList.size)
    failedTargetDataList.forEach {
      it.writeToParcel(dest, flags)
    }
  }

  class LockResultCreator : Parcelable.Creator<LockResult> {
    override fun createFromParcel(parcel: Parcel): LockResult {
      val failedOfferDataSize = parcel.readInt()
      val failedOfferDataList = ArrayList<FailedOfferData>(failedOfferDataSize)
      repeat(failedOfferDataSize) {
        failedOfferDataList.add(FailedOfferData.CREATOR.createFromParcel(parcel))
      }
      val failedTargetDataSize = parcel.readInt()
      val failedTargetDataList = ArrayList<AssetPriceUpdate>(failedTargetDataSize)
      repeat(failedTargetDataSize) {
        failedTargetDataList.add(AssetPriceUpdate.CREATOR.createFromParcel(parcel))
      }
      return LockResult(failedOfferDataList, failedTargetDataList)
    }

    override fun newArray(size: Int): Array<LockResult?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * One failed offer: the asset and offer ids, plus an event describing the error that is
   * parcelled after them.
   */
  data class FailedOfferData(
    val assetId: String,
    val offerId: String,
    val error: MarketOfferEvent
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(assetId)
      dest.writeString(offerId)
      error.writeToParcel(dest, flags)
    }

    class FailedOfferDataCreator : Parcelable.Creator<FailedOfferData> {
      override fun createFromParcel(parcel: Parcel): FailedOfferData {
        // Named arguments are evaluated in written order, so both ids are read before the event,
        // matching writeToParcel.
        return FailedOfferData(
          assetId = parcel.readString()!!,
          offerId = parcel.readString()!!,
          error = MarketOfferEvent.CREATOR.createFromParcel(parcel)
        )

      }

      override fun newArray(size: Int): Array<FailedOfferData?> {
        return arrayOfNulls(size)
      }

    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<FailedOfferData> = FailedOfferDataCreator()
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<LockResult> = LockResultCreator()
  }
}
