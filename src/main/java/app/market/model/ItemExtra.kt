/*
 * Makes a large set of item attributes Parcelable so they can be passed inside an Android Parcel.
 * writeToParcel writes every property as a flat sequence of primitives and strings, and
 * CREATOR.createFromParcel reads that sequence back in the same order to rebuild the object by
 * position. The parcel is the only thing the two methods share, so the order and shape of each
 * written value is their whole contract. Any field that is added, removed or reordered must change
 * identically on both sides.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

/**
 * createFromParcel passes its values by position, so this parameter order is part of the parcel
 * format. Swapping two parameters of the same type would still compile but would silently mix
 * their values.
 */
data class ItemExtra(
    val name: String,
    val categoryPath: String,
    val isNew: Boolean,
    val isTradable: Boolean,
    val torreToSeconds: Long,
    val torreToDays: Int?,
    val orderId: String?,
    val offerId: String?,
    val isPrimarySaleOnly: Boolean,
    val gameId: String?,
    val linkId: String?,
    val isDepositable: Boolean?,
    val isWithdrawable: Boolean?,
    val tagName: String?,
    val backgroundColor: Int?,
    val nameColor: Int?,
    val groupId: String?,
    val category: String?,
    val itemType: String?,
    val type: String?,
    val quality: String?,
    val exterior: String?,
    val rarity: String?,
    val rareInfo: List<String>?,
    val hasAdvanced: Boolean,
    val isAdvanced: Boolean,
    val paintIndex: String?,
    val paintSeed: String?,
    val phase: String?,
    val phaseTitle: String?,
    val floatValue: Double?,
    val floatPartValue: String?,
    val stickerList: List<Sticker>?,
    val charmList: List<Charm>?,
    val gemList: List<Gem>?,
    val viewAtSteam: String?,
    val inspectInGame: String?,
    val serialNumber: Int?,
    val hero: String?,
    val ability: String?,
    val growth: Int?,
    val subscribers: Int?,
    val videos: Int?,
    val isOrb: Boolean,
    val isPack: Boolean,
    val packItemsCount: Int,
    val isOverstocked: Boolean,
    val orbExpireDate: Long?,
    val saleRestricted: Boolean,
    val withdrawalState8: Boolean,
    val isCheapestBySteamAnalyst: Boolean,
    val sagaAddress: String?,
    val fadePercent: String?,
) : Parcelable {
    // Sticker, Charm and Gem records are nested inline through their own writeToParcel, so their
    // formats become part of this one.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, but name and categoryPath are read back with !!, so these two
        // must stay non-null.
        dest.writeString(name)
        dest.writeString(categoryPath)
        // Booleans are written as an int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        dest.writeInt(if (isNew) 1 else 0)
        dest.writeInt(if (isTradable) 1 else 0)
        dest.writeLong(torreToSeconds)
        // A nullable primitive is written as a presence flag and then the value only when present.
        // For example, torreToDays = 3 writes 1 then 3, while null writes a single 0. The reader
        // checks the flag before it reads a value.
        if (torreToDays == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(torreToDays) }
        dest.writeString(orderId)
        dest.writeString(offerId)
        dest.writeInt(if (isPrimarySaleOnly) 1 else 0)
        dest.writeString(gameId)
        dest.writeString(linkId)
        // A nullable Boolean takes a presence flag and then 1 or 0. So true writes 1, 1, false
        // writes 1, 0, and null writes only 0.
        if (isDepositable == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (isDepositable) 1 else 0) }
        if (isWithdrawable == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (isWithdrawable) 1 else 0) }
        dest.writeString(tagName)
        if (backgroundColor == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(backgroundColor) }
        if (nameColor == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(nameColor) }
        dest.writeString(groupId)
        dest.writeString(category)
        dest.writeString(itemType)
        dest.writeString(type)
        dest.writeString(quality)
        dest.writeString(exterior)
        dest.writeString(rarity)
        // writeStringList records a null list differently from an empty one, and
        // createStringArrayList restores that difference, so no separate presence flag is needed.
        dest.writeStringList(rareInfo)
        dest.writeInt(if (hasAdvanced) 1 else 0)
        dest.writeInt(if (isAdvanced) 1 else 0)
        dest.writeString(paintIndex)
        dest.writeString(paintSeed)
        dest.writeString(phase)
        dest.writeString(phaseTitle)
        // A present value is a flag int followed by a double, and the reader must use readDouble
        // here, or every later field shifts.
        if (floatValue == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(floatValue) }
        dest.writeString(floatPartValue)
        // A list is written as a presence flag, then a count, then each element. Two stickers
        // write 1, 2 and then two records, an empty list writes 1, 0 and comes back empty, and
        // null writes only 0 and comes back as null.
        if (stickerList == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(stickerList.size)
            stickerList.forEach { it.writeToParcel(dest, flags) }
        }
        if (charmList == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(charmList.size)
            charmList.forEach { it.writeToParcel(dest, flags) }
        }
        if (gemList == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(gemList.size)
            gemList.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(viewAtSteam)
        dest.writeString(inspectInGame)
        if (serialNumber == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(serialNumber) }
        dest.writeString(hero)
        dest.writeString(ability)
        if (growth == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(growth) }
        if (subscribers == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(subscribers) }
        if (videos == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(videos) }
        dest.writeInt(if (isOrb) 1 else 0)
        dest.writeInt(if (isPack) 1 else 0)
        dest.writeInt(packItemsCount)
        dest.writeInt(if (isOverstocked) 1 else 0)
        // This follows the same flag pattern, but the value is a long.
        if (orbExpireDate == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(orbExpireDate) }
        dest.writeInt(if (saleRestricted) 1 else 0)
        dest.writeInt(if (withdrawalState8) 1 else 0)
        dest.writeInt(if (isCheapestBySteamAnalyst) 1 else 0)
        dest.writeString(sagaAddress)
        // This is the last value written, so any new field must be appended at the end on both
        // sides in the same order.
        dest.writeString(fadePercent)
    }

    // Returning 0 declares that the content holds no file descriptors.
    override fun describeContents(): Int = 0

    // Android looks up a static field named CREATOR to rebuild Parcelable objects, and naming the
    // companion object CREATOR supplies it.
    companion object CREATOR : Parcelable.Creator<ItemExtra> {
        /**
         * Kotlin evaluates the arguments left to right, which keeps the reads in the writer's
         * order. A flag of 0 yields null without reading further, and for lists the count sizes
         * the ArrayList and repeat reads exactly that many records.
         */
        override fun createFromParcel(parcel: Parcel): ItemExtra = ItemExtra(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt().let { count -> ArrayList<Sticker>(count).apply { repeat(count) { add(Sticker.CREATOR.createFromParcel(parcel)) } } },
            if (parcel.readInt() == 0) null else parcel.readInt().let { count -> ArrayList<Charm>(count).apply { repeat(count) { add(Charm.CREATOR.createFromParcel(parcel)) } } },
            if (parcel.readInt() == 0) null else parcel.readInt().let { count -> ArrayList<Gem>(count).apply { repeat(count) { add(Gem.CREATOR.createFromParcel(parcel)) } } },
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
        )

        /**
         * Returns an array of the requested size in which every slot is null.
         */
        override fun newArray(size: Int): Array<ItemExtra?> = arrayOfNulls(size)
    }
}
