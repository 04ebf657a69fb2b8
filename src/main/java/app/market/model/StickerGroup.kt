/*
 * Models the ways stickers can be grouped as a closed set of singletons plus one per-slot data
 * class, each carrying the key string that `find` matches against. Every entry except `Slot` has
 * an exact key and no prefix. `Slot` carries the prefix "stickerSlot" and stores the full incoming
 * name, from which it parses a numeric index on demand. `find` scans the companion's `prefix`
 * array in order, returns the first match, and falls back to `Undefined`. All members are
 * `Parcelable`: singletons write a single marker int and return their shared instance when read,
 * while `Slot` writes and reads its `groupName`.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

/**
 * `key` is the string `find` compares for exact equality, and it is null only for `Undefined`;
 * `prefix` is non-null only for `Slot`, and a non-null prefix switches `find` to matching by
 * leading text.
 */
sealed class StickerGroup(open val key: String?, open val prefix: String? = null) : Parcelable {

    /**
     * Each singleton writes one int and reads one int back, so the parcel position stays in step
     * for whatever follows; the value read is discarded and the same instance is returned, so `==`
     * and `is` checks still hold after unparceling.
     */
    data object Category : StickerGroup("categoryPath") {
        @JvmField val CREATOR = object : Parcelable.Creator<Category> {
            override fun createFromParcel(source: Parcel): Category = source.readInt().let { Category }
            override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        /**
         * `.let {}` makes the expression body evaluate to `Unit`, as the override's signature
         * requires; the writer and `createFromParcel` must keep writing and reading exactly one
         * int each.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1).let {}
        /**
         * The override keeps the printed name short; the display texts are not unique across the
         * hierarchy, so they are not used for identity.
         */
        override fun toString(): String = "Category"
    }

    data object Collection : StickerGroup("collection") {
        @JvmField val CREATOR = object : Parcelable.Creator<Collection> {
            override fun createFromParcel(source: Parcel): Collection = source.readInt().let { Collection }
            override fun newArray(size: Int): Array<Collection?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1).let {}
        override fun toString(): String = "Collection"
    }

    data object Family : StickerGroup("family") {
        @JvmField val CREATOR = object : Parcelable.Creator<Family> {
            override fun createFromParcel(source: Parcel): Family = source.readInt().let { Family }
            override fun newArray(size: Int): Array<Family?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1).let {}
        override fun toString(): String = "Family"
    }

    /**
     * `find` matches on the key, not the object name, so `find("paintSeed")` returns `Pattern`.
     */
    data object Pattern : StickerGroup("paintSeed") {
        @JvmField val CREATOR = object : Parcelable.Creator<Pattern> {
            override fun createFromParcel(source: Parcel): Pattern = source.readInt().let { Pattern }
            override fun newArray(size: Int): Array<Pattern?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1).let {}
        override fun toString(): String = "Pattern"
    }

    /**
     * Likewise, `find("paintIndex")` yields `Phase`.
     */
    data object Phase : StickerGroup("paintIndex") {
        @JvmField val CREATOR = object : Parcelable.Creator<Phase> {
            override fun createFromParcel(source: Parcel): Phase = source.readInt().let { Phase }
            override fun newArray(size: Int): Array<Phase?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1).let {}
        override fun toString(): String = "Phase"
    }

    /**
     * `FloatFrom` and `FloatTo` are separate keys, so each bound of the range resolves to its own
     * singleton.
     */
    data object FloatFrom : StickerGroup("floatValueFrom") {
        @JvmField val CREATOR = object : Parcelable.Creator<FloatFrom> {
            override fun createFromParcel(source: Parcel): FloatFrom = source.readInt().let { FloatFrom }
            override fun newArray(size: Int): Array<FloatFrom?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1).let {}
        override fun toString(): String = "FloatFrom"
    }

    data object FloatTo : StickerGroup("floatValueTo") {
        @JvmField val CREATOR = object : Parcelable.Creator<FloatTo> {
            override fun createFromParcel(source: Parcel): FloatTo = source.readInt().let { FloatTo }
            override fun newArray(size: Int): Array<FloatTo?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1).let {}
        override fun toString(): String = "FloatTo"
    }

    /**
     * A null key never equals a non-null `groupName`, so `find` can never match this entry
     * directly; callers get it only through the fallback at the end of `find`.
     */
    data object Undefined : StickerGroup(null) {
        @JvmField val CREATOR = object : Parcelable.Creator<Undefined> {
            override fun createFromParcel(source: Parcel): Undefined = source.readInt().let { Undefined }
            override fun newArray(size: Int): Array<Undefined?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1).let {}
        override fun toString(): String = "Undefined"
    }

    /**
     * Redeclares `key` and `prefix` as overriding properties, so the values passed by subclasses
     * are the ones `find` reads.
     */
    sealed class SlotGroup(override val key: String?, override val prefix: String? = null) : StickerGroup(key, prefix) {

        /**
         * The whole incoming name, e.g. "stickerSlot3", becomes both `groupName` and `key`, with
         * "stickerSlot" as the prefix; data-class equality compares only `groupName`, not the
         * cached index.
         */
        data class Slot(val groupName: String) : SlotGroup(groupName, "stickerSlot"), Indexable {
            /**
             * Parsing is deferred until `index` is first read, so building the template `Slot("")`
             * in the companion's array does not parse anything.
             */
            private val indexLazy: Lazy<Int> = lazy { parseIndex(this) }

            /**
             * Computed once per instance and then cached by the lazy delegate.
             */
            val index: Int get() = indexLazy.value

            companion object {
                /**
                 * Strips the prefix and parses the remainder as an integer, e.g. "stickerSlot12"
                 * becomes "12", which becomes 12; a remainder that is not an integer makes `toInt`
                 * throw `NumberFormatException`, and `prefix!!` relies on `Slot` always passing a
                 * prefix.
                 */
                private fun parseIndex(slot: Slot) = slot.groupName.removePrefix(slot.prefix!!).toInt()

                @JvmField
                val CREATOR = object : Parcelable.Creator<Slot> {
                    // Pairs with `writeToParcel`, which always writes a non-null `groupName`, so
                    // the read string is expected to be non-null.
                    override fun createFromParcel(source: Parcel): Slot = Slot(source.readString()!!)
                    override fun newArray(size: Int): Array<Slot?> = arrayOfNulls(size)
                }
            }

            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(groupName).let {}

            /**
             * Returns a new instance with its own lazy index; `find` uses this to turn the
             * template entry into a slot that carries the real name.
             */
            fun withGroupName(groupName: String) = Slot(groupName)
        }

        /**
         * Matched by exact equality with "bySlotPosition"; it has no prefix, so it does not
         * compete with `Slot`'s "stickerSlot" prefix match.
         */
        data object BySlotPosition : SlotGroup("bySlotPosition") {
            @JvmField val CREATOR = object : Parcelable.Creator<BySlotPosition> {
                override fun createFromParcel(source: Parcel): BySlotPosition = source.readInt().let { BySlotPosition }
                override fun newArray(size: Int): Array<BySlotPosition?> = arrayOfNulls(size)
            }

            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1).let {}
            override fun toString(): String = "BySlotPosition"
        }

        /**
         * These keys begin with "sticker" but not with "stickerSlot", so the prefix match on
         * `Slot` cannot capture them.
         */
        sealed class StickerAttribute(key: String, prefix: String? = null) : SlotGroup(key, prefix) {

            data object AttributeCollection : StickerAttribute("stickerCollection") {
                @JvmField val CREATOR = object : Parcelable.Creator<AttributeCollection> {
                    override fun createFromParcel(source: Parcel): AttributeCollection = source.readInt().let { AttributeCollection }
                    override fun newArray(size: Int): Array<AttributeCollection?> = arrayOfNulls(size)
                }

                override fun describeContents() = 0
                override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1).let {}
                /**
                 * Shares the display text "Collection" with the top-level `Collection` and
                 * `ComboCollection`; telling them apart needs the type or the key.
                 */
                override fun toString(): String = "Collection"
            }

            data object AttributeColor : StickerAttribute("stickerColor") {
                @JvmField val CREATOR = object : Parcelable.Creator<AttributeColor> {
                    override fun createFromParcel(source: Parcel): AttributeColor = source.readInt().let { AttributeColor }
                    override fun newArray(size: Int): Array<AttributeColor?> = arrayOfNulls(size)
                }

                override fun describeContents() = 0
                override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1).let {}
                override fun toString(): String = "Color"
            }

            data object AttributeTeam : StickerAttribute("stickerTeam") {
                @JvmField val CREATOR = object : Parcelable.Creator<AttributeTeam> {
                    override fun createFromParcel(source: Parcel): AttributeTeam = source.readInt().let { AttributeTeam }
                    override fun newArray(size: Int): Array<AttributeTeam?> = arrayOfNulls(size)
                }

                override fun describeContents() = 0
                override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1).let {}
                override fun toString(): String = "Team"
            }

            data object AttributePlayer : StickerAttribute("stickerPlayer") {
                @JvmField val CREATOR = object : Parcelable.Creator<AttributePlayer> {
                    override fun createFromParcel(source: Parcel): AttributePlayer = source.readInt().let { AttributePlayer }
                    override fun newArray(size: Int): Array<AttributePlayer?> = arrayOfNulls(size)
                }

                override fun describeContents() = 0
                override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1).let {}
                override fun toString(): String = "Player"
            }
        }
    }

    /**
     * Combo keys all begin with "StickersCombo_" and are matched exactly; the shared text is part
     * of each key, not a prefix.
     */
    sealed class StickersCombo(key: String, prefix: String? = null) : StickerGroup(key, prefix) {
        data object ComboCollection : StickersCombo("StickersCombo_Collection") {
            @JvmField val CREATOR = object : Parcelable.Creator<ComboCollection> {
                override fun createFromParcel(source: Parcel): ComboCollection = source.readInt().let { ComboCollection }
                override fun newArray(size: Int): Array<ComboCollection?> = arrayOfNulls(size)
            }

            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1).let {}
            /**
             * Prints the same text as `AttributeCollection`.
             */
            override fun toString(): String = "Collection"
        }

        data object ComboColor : StickersCombo("StickersCombo_Color") {
            @JvmField val CREATOR = object : Parcelable.Creator<ComboColor> {
                override fun createFromParcel(source: Parcel): ComboColor = source.readInt().let { ComboColor }
                override fun newArray(size: Int): Array<ComboColor?> = arrayOfNulls(size)
            }

            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1).let {}
            override fun toString(): String = "Color"
        }

        data object ComboTeam : StickersCombo("StickersCombo_Team") {
            @JvmField val CREATOR = object : Parcelable.Creator<ComboTeam> {
                override fun createFromParcel(source: Parcel): ComboTeam = source.readInt().let { ComboTeam }
                override fun newArray(size: Int): Array<ComboTeam?> = arrayOfNulls(size)
            }

            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1).let {}
            override fun toString(): String = "Team"
        }

        data object ComboPlayer : StickersCombo("StickersCombo_Player") {
            @JvmField val CREATOR = object : Parcelable.Creator<ComboPlayer> {
                override fun createFromParcel(source: Parcel): ComboPlayer = source.readInt().let { ComboPlayer }
                override fun newArray(size: Int): Array<ComboPlayer?> = arrayOfNulls(size)
            }

            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1).let {}
            override fun toString(): String = "Player"
        }

        /**
         * Listed before `ComboColor` in the companion's array; this order does not affect results,
         * because these keys are distinct exact strings.
         */
        data object ComboFilmRarity : StickersCombo("StickersCombo_FilmRarity") {
            @JvmField val CREATOR = object : Parcelable.Creator<ComboFilmRarity> {
                override fun createFromParcel(source: Parcel): ComboFilmRarity = source.readInt().let { ComboFilmRarity }
                override fun newArray(size: Int): Array<ComboFilmRarity?> = arrayOfNulls(size)
            }

            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1).let {}
            override fun toString(): String = "FilmRarity"
        }

        /**
         * `ComboCountFrom` and `ComboCountTo` are separate keys for the two ends of the count
         * filter.
         */
        data object ComboCountFrom : StickersCombo("StickersCombo_CountFrom") {
            @JvmField val CREATOR = object : Parcelable.Creator<ComboCountFrom> {
                override fun createFromParcel(source: Parcel): ComboCountFrom = source.readInt().let { ComboCountFrom }
                override fun newArray(size: Int): Array<ComboCountFrom?> = arrayOfNulls(size)
            }

            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1).let {}
            override fun toString(): String = "CountFrom"
        }

        data object ComboCountTo : StickersCombo("StickersCombo_CountTo") {
            @JvmField val CREATOR = object : Parcelable.Creator<ComboCountTo> {
                override fun createFromParcel(source: Parcel): ComboCountTo = source.readInt().let { ComboCountTo }
                override fun newArray(size: Int): Array<ComboCountTo?> = arrayOfNulls(size)
            }

            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1).let {}
            override fun toString(): String = "CountTo"
        }

        /**
         * Printed as "Identical", with no "Combo" qualifier.
         */
        data object ComboIdentical : StickersCombo("StickersCombo_Identical") {
            @JvmField val CREATOR = object : Parcelable.Creator<ComboIdentical> {
                override fun createFromParcel(source: Parcel): ComboIdentical = source.readInt().let { ComboIdentical }
                override fun newArray(size: Int): Array<ComboIdentical?> = arrayOfNulls(size)
            }

            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1).let {}
            override fun toString(): String = "Identical"
        }
    }

    companion object {
        /**
         * The getter builds a new array on every access, including a fresh template `Slot("")`.
         * Order decides ties because `find` returns the first match: a later exact key starting
         * with "stickerSlot" would be shadowed by the `Slot` prefix entry. `Undefined` sits last
         * and is never matched by key.
         */
        val prefix: Array<StickerGroup>
            get() = arrayOf(
                Category,
                Collection,
                Family,
                Pattern,
                Phase,
                FloatFrom,
                FloatTo,
                StickersCombo.ComboCollection,
                StickersCombo.ComboFilmRarity,
                StickersCombo.ComboColor,
                StickersCombo.ComboTeam,
                StickersCombo.ComboPlayer,
                StickersCombo.ComboCountFrom,
                StickersCombo.ComboCountTo,
                StickersCombo.ComboIdentical,
                SlotGroup.StickerAttribute.AttributeCollection,
                SlotGroup.StickerAttribute.AttributeColor,
                SlotGroup.StickerAttribute.AttributeTeam,
                SlotGroup.StickerAttribute.AttributePlayer,
                SlotGroup.Slot(""),
                SlotGroup.BySlotPosition,
                Undefined
            )

        /**
         * Resolves a raw group name to its group object; an empty or unknown name returns
         * `Undefined`.
         */
        fun find(groupName: String): StickerGroup {
            // Groups with a prefix match by prefix, all others by their exact key
            prefix.find {
                // Example: "stickerSlot4" fails every exact-key entry, then passes
                // `startsWith("stickerSlot")` on the template slot; "stickerColor" equals
                // `AttributeColor`'s key and is returned as-is.
                if (it.prefix != null) groupName.startsWith(it.prefix!!) else groupName == it.key
            }?.let {
                // A matched prefix entry is only a template, so indexable matches are rebuilt with
                // the incoming name rather than returned directly.
                if (it.prefix != null && it is Indexable) {
                    val indexable: Indexable = it
                    // `Indexable` is sealed, so this `when` must list every implementer; adding
                    // another indexable group requires a new branch here, or the code will not
                    // compile.
                    return when (indexable) {
                        is SlotGroup.Slot -> indexable.withGroupName(groupName)
                    }
                }
                // Exact-key matches are singletons, so the shared instance is returned.
                return it
            }

            // Reached when no entry matches, which includes the empty string: it neither equals
            // any key nor starts with "stickerSlot".
            return Undefined
        }
    }

    /**
     * Marks groups whose instances carry a per-name index; `find` relies on it being sealed for
     * its exhaustive `when`.
     */
    sealed interface Indexable
}
