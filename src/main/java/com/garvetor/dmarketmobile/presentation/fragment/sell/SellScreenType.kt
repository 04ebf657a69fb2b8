/*
 * Lists four sell screen kinds, made Parcelable so they can travel in bundles and arguments.
 */
package com.garvetor.dmarketmobile.presentation.fragment.sell

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class SellScreenType : Parcelable {
    INSTANT,
    CREATE_DM,
    CREATE_P2P,
    MANAGE;

    private val index: Int = ordinal

    companion object
}
