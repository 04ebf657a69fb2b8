/*
 * Holds one configurable control (its texts, a view kind, a list of title/value options and an
 * additional flag) and writes its Parcel form by hand. writeToParcel and the Parcel constructor
 * must walk the fields in the same order. Nested Value and view entries are written inline and
 * read back through their own CREATOR, so changing a field means editing both sides.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcel
import android.os.Parcelable
import app.market.model.FilterControlType

data class TargetConstructorControl(
    val name: String,
    val title: String,
    val explain: String,
    val type: String,
    val view: FilterControlType,
    val valueList: List<Value>,
    val additional: Boolean
) : Parcelable {

    data class Value(
        val title: String,
        val value: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(value)
        }

        companion object CREATOR : Parcelable.Creator<Value> {
            override fun createFromParcel(parcel: Parcel): Value {
                // Reads title then value, matching writeToParcel; the non-null assertions hold
                // because both fields are non-null strings when written.
                return Value(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Value?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        FilterControlType.CREATOR.createFromParcel(parcel),
        mutableListOf<Value>().apply {
            // The count written before the entries tells how many Values follow; for example, two
            // options are stored as 2 and then four strings.
            val size = parcel.readInt()
            repeat(size) {
                add(Value.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(explain)
        parcel.writeString(type)
        view.writeToParcel(parcel, flags)
        parcel.writeInt(valueList.size)
        valueList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (additional) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TargetConstructorControl> {
        override fun createFromParcel(parcel: Parcel): TargetConstructorControl {
            return TargetConstructorControl(parcel)
        }

        override fun newArray(size: Int): Array<TargetConstructorControl?> {
            return arrayOfNulls(size)
        }
    }
}
