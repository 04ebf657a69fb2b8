/*
 * Describes where a list of items comes from, as a sealed Parcelable hierarchy so that a source
 * can travel in a Parcel. The screen variants carry two flags, written as 1 or 0 ints in a fixed
 * order and read back in that same order. FavoritesItems nests a Parcelable Source instead. The
 * singleton sources in this package also implement this interface.
 */
package items

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.Source

sealed interface ItemsSource : Parcelable {

    /**
     * Sources tied to a screen, each exposing whether that screen is embedded and whether it is at
     * its initial step.
     */
    sealed interface ScreenItems : ItemsSource {

        val isEmbeddedScreen: Boolean

        val isInitialStep: Boolean

        data class DmItemsScreen(
            override val isEmbeddedScreen: Boolean,
            override val isInitialStep: Boolean,
        ) : ScreenItems, Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<DmItemsScreen> {
                    override fun createFromParcel(parcel: Parcel): DmItemsScreen {
                        // Fields are read in the order writeToParcel wrote them, and any nonzero
                        // int decodes as true, so 1 and 0 give isEmbeddedScreen=true and
                        // isInitialStep=false.
                        return DmItemsScreen(
                            isEmbeddedScreen = parcel.readInt() != 0,
                            isInitialStep = parcel.readInt() != 0,
                        )
                    }

                    override fun newArray(size: Int): Array<DmItemsScreen?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(if (isEmbeddedScreen) 1 else 0)
                dest.writeInt(if (isInitialStep) 1 else 0)
            }

            /**
             * Drops the Screen suffix from the name, for example DmItems(isEmbeddedScreen=true,
             * isInitialStep=false).
             */
            override fun toString(): String =
                "DmItems(isEmbeddedScreen=$isEmbeddedScreen, isInitialStep=$isInitialStep)"
        }

        data class UserItemsScreen(
            override val isEmbeddedScreen: Boolean,
            override val isInitialStep: Boolean,
        ) : ScreenItems, Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<UserItemsScreen> {
                    override fun createFromParcel(parcel: Parcel): UserItemsScreen {
                        // Uses the same two-int layout as DmItemsScreen, so the two types are told
                        // apart only by which creator reads the parcel.
                        return UserItemsScreen(
                            isEmbeddedScreen = parcel.readInt() != 0,
                            isInitialStep = parcel.readInt() != 0,
                        )
                    }

                    override fun newArray(size: Int): Array<UserItemsScreen?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(if (isEmbeddedScreen) 1 else 0)
                dest.writeInt(if (isInitialStep) 1 else 0)
            }

            override fun toString(): String =
                "UserItems(isEmbeddedScreen=$isEmbeddedScreen, isInitialStep=$isInitialStep)"
        }
    }

    data class FavoritesItems(
        val source: Source,
    ) : ItemsSource, Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FavoritesItems> {
                override fun createFromParcel(parcel: Parcel): FavoritesItems {
                    // The !! throws a NullPointerException if the parcel holds null for source,
                    // and this class's loader is used to resolve the Source class.
                    return FavoritesItems(
                        source = parcel.readParcelable(FavoritesItems::class.java.classLoader)!!,
                    )
                }

                override fun newArray(size: Int): Array<FavoritesItems?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(source, flags)
        }

        /**
         * Prints as Favorites(source=...), without the Items suffix.
         */
        override fun toString(): String = "Favorites(source=$source)"
    }
}
