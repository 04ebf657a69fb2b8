/*
 * Builds the navigation action from this account screen to the external login flow. The screen
 * type is packed into the argument bundle under the key "type". The companion factory is the only
 * way to create the action, and the bundle is rebuilt each time arguments is read.
 */
package com.garvetor.dmarketmobile.presentation.fragment.lifebeyondaccount

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType
import java.io.Serializable
import androidx.navigation.NavDirections

class BrileBexAccountFragmentDirections private constructor() {
    companion object {
        fun actionToExternalLogin(type: ExternalLoginScreenType): NavDirections =
            ActionBrileBexAccountToExternalLogin(type)
    }

    private data class ActionBrileBexAccountToExternalLogin(val type: ExternalLoginScreenType) : NavDirections {
        override val actionId: Int = R.id.action_BrileBexAccountFragment_to_ExternalLoginFlow

        override val arguments: Bundle
            get() = Bundle().apply {
                // Checked at run time: a Parcelable type is stored as a parcelable. Otherwise a
                // Serializable type is stored as a serializable. Any other type makes reading
                // arguments throw, so the failure only shows when navigation builds the bundle.
                if (Parcelable::class.java.isAssignableFrom(ExternalLoginScreenType::class.java)) {
                    putParcelable("type", type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ExternalLoginScreenType::class.java)) {
                    putSerializable("type", type as Serializable)
                } else {
                    throw UnsupportedOperationException(ExternalLoginScreenType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }
}
