/*
 * Parcelable market sections, each tagged with whether it needs an authenticated user. Sections
 * without data are data objects whose parcel form is one marker int: writeToParcel writes it, and
 * their CREATOR reads it back and returns the same singleton. FavoritesParcel writes its Source as
 * a nested Parcelable and builds a new instance from it when read. Android finds each subtype's
 * static CREATOR to unparcel it, so every read must mirror its write in order and size.
 */
package app.action

import android.os.Parcel
import android.os.Parcelable

import com.garvetor.dmarketmobile.model.Source

/**
 * Set by each subtype: true for offers, targets, my items and favorites, false for the three
 * market listings, so callers can check it without matching on the subtype.
 */
sealed class ParcelableMarketSection(
  val authRequired: Boolean,
) : Parcelable {

  data object MarketAllItemsParcel : ParcelableMarketSection(authRequired = false) {
    @JvmField
    val CREATOR: Parcelable.Creator<MarketAllItemsParcel> =
      object : Parcelable.Creator<MarketAllItemsParcel> {
        override fun createFromParcel(parcel: Parcel): MarketAllItemsParcel {
          // Reads the marker int back and ignores its value; skipping this read would leave the
          // parcel position off by one int for whatever is read next.
          parcel.readInt()
          return MarketAllItemsParcel
        }

        override fun newArray(size: Int): Array<MarketAllItemsParcel?> {
          return arrayOfNulls(size)
        }
      }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // The written value is never checked on read; it only gives the singleton a slot in the
      // parcel.
      parcel.writeInt(1)
    }
  }

  data object MarketDmItemsParcel : ParcelableMarketSection(authRequired = false) {
    @JvmField
    val CREATOR: Parcelable.Creator<MarketDmItemsParcel> =
      object : Parcelable.Creator<MarketDmItemsParcel> {
        override fun createFromParcel(parcel: Parcel): MarketDmItemsParcel {
          parcel.readInt()
          return MarketDmItemsParcel
        }

        override fun newArray(size: Int): Array<MarketDmItemsParcel?> {
          return arrayOfNulls(size)
        }
      }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }
  }

  data object MarketP2PItemsParcel : ParcelableMarketSection(authRequired = false) {
    @JvmField
    val CREATOR: Parcelable.Creator<MarketP2PItemsParcel> =
      object : Parcelable.Creator<MarketP2PItemsParcel> {
        override fun createFromParcel(parcel: Parcel): MarketP2PItemsParcel {
          parcel.readInt()
          return MarketP2PItemsParcel
        }

        override fun newArray(size: Int): Array<MarketP2PItemsParcel?> {
          return arrayOfNulls(size)
        }
      }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }
  }

  /**
   * Same one-int layout as the market objects above, but this section requires authentication.
   */
  data object OffersParcel : ParcelableMarketSection(authRequired = true) {
    @JvmField
    val CREATOR: Parcelable.Creator<OffersParcel> =
      object : Parcelable.Creator<OffersParcel> {
        override fun createFromParcel(parcel: Parcel): OffersParcel {
          parcel.readInt()
          return OffersParcel
        }

        override fun newArray(size: Int): Array<OffersParcel?> {
          return arrayOfNulls(size)
        }
      }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }
  }

  data object TargetsParcel : ParcelableMarketSection(authRequired = true) {
    @JvmField
    val CREATOR: Parcelable.Creator<TargetsParcel> =
      object : Parcelable.Creator<TargetsParcel> {
        override fun createFromParcel(parcel: Parcel): TargetsParcel {
          parcel.readInt()
          return TargetsParcel
        }

        override fun newArray(size: Int): Array<TargetsParcel?> {
          return arrayOfNulls(size)
        }
      }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }
  }

  data object MyItemsParcel : ParcelableMarketSection(authRequired = true) {
    @JvmField
    val CREATOR: Parcelable.Creator<MyItemsParcel> =
      object : Parcelable.Creator<MyItemsParcel> {
        override fun createFromParcel(parcel: Parcel): MyItemsParcel {
          parcel.readInt()
          return MyItemsParcel
        }

        override fun newArray(size: Int): Array<MyItemsParcel?> {
          return arrayOfNulls(size)
        }
      }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }
  }

  data class FavoritesParcel(val source: Source) : ParcelableMarketSection(authRequired = true) {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // writeParcelable also writes Source's class name, so the reader needs a class loader that
      // can resolve Source.
      parcel.writeParcelable(source, flags)
    }

    class FavoritesCreator : Parcelable.Creator<FavoritesParcel> {

      @Suppress("DEPRECATION")
      override fun createFromParcel(parcel: Parcel): FavoritesParcel {
        // The class-loader overload of readParcelable is deprecated on newer Android, hence the
        // suppression; the !! throws NullPointerException if the parcel yields null instead of a
        // Source.
        return FavoritesParcel(source = parcel.readParcelable<Source>(FavoritesParcel::class.java.classLoader)!!)
      }

      override fun newArray(size: Int): Array<FavoritesParcel?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<FavoritesParcel> = FavoritesCreator()
    }
  }
}
