/*
 * Builds NavDirections for the move from the Twitter account screen to external login. The only
 * way to get them is the companion factory, which wraps the screen type in a private data class.
 * Its arguments getter builds a new Bundle on every access and stores the type under the key
 * "type".
 */
package com.garvetor.dmarketmobile.presentation.fragment.twitteraccount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType
import java.io.Serializable

sealed class TwitterAccountNavigation {
    /**
     * Because this is a data class, two directions with equal types compare equal.
     */
    private data class ActionTwitterAccountToExternalLogin(val type: ExternalLoginScreenType) : NavDirections {
        override val actionId: Int
            get() = R.id.action_twitterAccount_to_externalLogin

        override val arguments: Bundle
            get() {
                val result = Bundle()

                // The check runs against the declared ExternalLoginScreenType class, not the
                // runtime class of type. Parcelable is tried first, so a type that implements both
                // is stored as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(ExternalLoginScreenType::class.java)) {
                    result.putParcelable("type", type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ExternalLoginScreenType::class.java)) {
                    result.putSerializable("type", type as Serializable)
                } else {
                    // Enums reach the Serializable branch, because every Java enum is
                    // Serializable. This exception is thrown on each read of arguments, not when
                    // the directions are built.
                    throw UnsupportedOperationException(
                        "${ExternalLoginScreenType::class.java.name} must implement Parcelable " +
                            "or Serializable or must be an Enum."
                    )
                }

                return result
            }
    }

    companion object {
        fun toExternalLogin(type: ExternalLoginScreenType): NavDirections {
            return ActionTwitterAccountToExternalLogin(type)
        }
    }
}
