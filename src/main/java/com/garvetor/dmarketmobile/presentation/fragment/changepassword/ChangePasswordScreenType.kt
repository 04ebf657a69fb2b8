/*
 * A sealed set of change-password screen modes passed as Parcelable; only Reset carries data,
 * which is its recovery key.
 */
package com.garvetor.dmarketmobile.presentation.fragment.changepassword

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface ChangePasswordScreenType : Parcelable {

    @Parcelize
    data class Reset(val recoveryKey: String) : ChangePasswordScreenType

    @Parcelize
    data object Change : ChangePasswordScreenType

    @Parcelize
    data object Create : ChangePasswordScreenType
}
