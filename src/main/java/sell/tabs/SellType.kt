/*
 * Lists the sell tab kinds, each with a title string and an accent color resource, and parcels
 * them by name. getColor resolves the color once and caches it on the constant.
 */
package sell.tabs

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.resources3.ResourceIds2
import app.resources3.ColorResources

@Suppress("unused")
enum class SellType(
    @StringRes
    val titleRes: Int,
    @ColorRes private val colorRes: Int,
) : Parcelable {

    INSTANT_SELL(ResourceIds2.sell_tab_instant_sell, ColorResources.instant_sell_accent),
    DM_SELL(ResourceIds2.sell_tab_dm_sell, ColorResources.dm_sell_accent),
    P2P_SELL(ResourceIds2.sell_tab_p2p_sell, ColorResources.p2p_sell_accent);

    val index = ordinal

    // -1 until the color has been resolved once
    private var cachedColor: Int = -1

    @ColorInt
    fun getColor(context: Context): Int {
        // The cache is per constant, so the Context passed on the first call decides the value
        // that all later callers get.
        if (cachedColor == -1) {
            cachedColor = ContextCompat.getColor(context, colorRes)
        }
        return cachedColor
    }

    override fun describeContents() = 0
    /**
     * Only the name is written. createFromParcel reads it back with valueOf, which throws on an
     * unknown name, and the !! throws on a null string.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SellType> {
            override fun createFromParcel(parcel: Parcel) =
                SellType.valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<SellType?>(size)
        }
    }
}
