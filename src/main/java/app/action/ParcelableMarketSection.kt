package app.action

import android.os.Parcel
import android.os.Parcelable

import com.garvetor.dmarketmobile.model.Source

/**
 * authRequired is never written to the parcel. Each subtype fixes it in its constructor call, so
 * reading back the type restores it.
 */
sealed class ParcelableMarketSection(
  val authRequired: Boolean,
) : Parcelable {

  data object MarketAllItems : ParcelableMarketSection(authRequired = false) {
    @JvmField
    val CREATOR: Parcelable.Creator<MarketAllItems> =
      object : Parcelable.Creator<MarketAllItems> {
        override fun createFromParcel(parcel: Parcel): MarketAllItems {
          // Discards the int written by writeToParcel. This read must stay paired with that write,
          // or anything read after it from the parcel shifts.
          parcel.readInt()
          // Returning the singleton keeps a single instance even after a parcel round trip.
          return MarketAllItems
        }

        override fun newArray(size: Int): Array<MarketAllItems?> {
          return arrayOfNulls(size)
        }
      }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // The value carries no data and is ignored on read; only the write-read pairing matters.
      parcel.writeInt(1)
    }
  }

  data object MarketDmItems : ParcelableMarketSection(authRequired = false) {
    @JvmField
    val CREATOR: Parcelable.Creator<MarketDmItems> =
      object : Parcelable.Creator<MarketDmItems> {
        override fun createFromParcel(parcel: Parcel): MarketDmItems {
          parcel.readInt()
          return MarketDmItems
        }

        override fun newArray(size: Int): Array<MarketDmItems?> {
          return arrayOfNulls(size)
        }
      }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }
  }

  data object MarketP2PItems : ParcelableMarketSection(authRequired = false) {
    @JvmField
    val CREATOR: Parcelable.Creator<MarketP2PItems> =
      object : Parcelable.Creator<MarketP2PItems> {
        override fun createFromParcel(parcel: Parcel): MarketP2PItems {
          parcel.readInt()
          return MarketP2PItems
        }

        override fun newArray(size: Int): Array<MarketP2PItems?> {
          return arrayOfNulls(size)
        }
      }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }
  }

  data object Offers : ParcelableMarketSection(authRequired = true) {
    @JvmField
    val CREATOR: Parcelable.Creator<Offers> =
      object : Parcelable.Creator<Offers> {
        override fun createFromParcel(parcel: Parcel): Offers {
          parcel.readInt()
          return Offers
        }

        override fun newArray(size: Int): Array<Offers?> {
          return arrayOfNulls(size)
        }
      }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }
  }

  data object Targets : ParcelableMarketSection(authRequired = true) {
    @JvmField
    val CREATOR: Parcelable.Creator<Targets> =
      object : Parcelable.Creator<Targets> {
        override fun createFromParcel(parcel: Parcel): Targets {
          parcel.readInt()
          return Targets
        }

        override fun newArray(size: Int): Array<Targets?> {
          return arrayOfNulls(size)
        }
      }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }
  }

  data object MyItems : ParcelableMarketSection(authRequired = true) {
    @JvmField
    val CREATOR: Parcelable.Creator<MyItems> =
      object : Parcelable.Creator<MyItems> {
        override fun createFromParcel(parcel: Parcel): MyItems {
          parcel.readInt()
          return MyItems
        }

        override fun newArray(size: Int): Array<MyItems?> {
          return arrayOfNulls(size)
        }
      }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }
  }

  /**
   * Favorites requires sign-in like Offers, Targets and MyItems; only the three market listings do
   * not.
   */
  data class Favorites(val source: Source) : ParcelableMarketSection(authRequired = true) {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeParcelable(source, flags)
    }

    class FavoritesCreator : Parcelable.Creator<Favorites> {

      @Suppress("DEPRECATION")
      override fun createFromParcel(parcel: Parcel): Favorites {
        // The class loader is needed to resolve Source's concrete class. The !! throws if null is
        // read, but writeToParcel only writes a non-null source.
        return Favorites(source = parcel.readParcelable<Source>(Favorites::class.java.classLoader)!!)
      }

      override fun newArray(size: Int): Array<Favorites?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Favorites> = FavoritesCreator()
    }
  }
}
