/*
 * Builds the navigation action from the redeem-code screen to the redeemed-items screen, carrying
 * the item list under the key "item_list". The constructor is private, so directions come only
 * from the companion factory.
 */
package com.garvetor.dmarketmobile.presentation.fragment.redeemcode

import android.os.Bundle
import android.os.Parcelable
import app.resources3.ResourceIds
import com.garvetor.dmarketmobile.presentation.util.ParcelableList
import java.io.Serializable
import androidx.navigation.NavDirections

class RedeemCodeFragmentDirections private constructor() {
    private data class ActionRedeemCodeToRedeemCodeItems(
        val itemList: ParcelableList
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_redeemCode_to_redeemCodeItems

        /**
         * A new Bundle is built on every read. Parcelable is checked before Serializable, and a
         * type that is neither throws UnsupportedOperationException. Because the class tested is
         * always ParcelableList, every read takes the same branch.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ParcelableList::class.java)) {
                    result.putParcelable("item_list", this.itemList as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ParcelableList::class.java)) {
                    result.putSerializable("item_list", this.itemList as Serializable)
                } else {
                    throw UnsupportedOperationException(ParcelableList::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionRedeemCodeToRedeemCodeItems(itemList: ParcelableList): NavDirections = ActionRedeemCodeToRedeemCodeItems(itemList)
    }
}
