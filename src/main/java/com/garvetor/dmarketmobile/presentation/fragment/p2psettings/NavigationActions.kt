/*
 * Builds the NavDirections for two navigation actions. Each companion function wraps its argument
 * in a private data class that pairs a fixed action id with an argument Bundle.
 * P2PSettingsFragment passes these directions to its navigation calls.
 */
package com.garvetor.dmarketmobile.presentation.fragment.p2psettings

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.garvetor.dmarketmobile.presentation.fragment.ralvavia.RalvaViaScreenParams
import java.io.Serializable
import app.resources3.ResourceIds

abstract class NavigationActions {
    companion object {
        /**
         * anchorCategoryId defaults to null, and the Bundle then still holds the
         * "anchor_category_id" key, with a null value.
         */
        fun faqCategories(anchorCategoryId: String? = null): NavDirections =
            ActionSteamAccountToFaqCategories(anchorCategoryId)

        fun ralvaVia(screenType: RalvaViaScreenParams): NavDirections =
            ActionSteamAccountToRalvaVia(screenType = screenType)
    }

    private data class ActionSteamAccountToFaqCategories(
        val anchorCategoryId: String?,
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_steamAccount_to_faqCategories
        /**
         * This is a getter, so a new Bundle is built on every read.
         */
        override val arguments: Bundle
            get() = bundleOf("anchor_category_id" to anchorCategoryId)
    }

    private data class ActionSteamAccountToRalvaVia(
        val screenType: RalvaViaScreenParams,
    ) : NavDirections {

        override val actionId: Int = ResourceIds.action_steamAccount_to_ralvaVia

        override val arguments: Bundle
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                // The check is made on the declared class, not the runtime instance, so every call
                // takes the same branch. Parcelable is tested first, so a type implementing both
                // interfaces is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(RalvaViaScreenParams::class.java)) {
                    result.putParcelable("screen_type",
                        screenType as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(RalvaViaScreenParams::class.java)) {
                    result.putSerializable("screen_type",
                        screenType as Serializable
                    )
                } else {
                    // The exception surfaces only when arguments is read, not when the direction
                    // object is created.
                    throw UnsupportedOperationException(RalvaViaScreenParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
