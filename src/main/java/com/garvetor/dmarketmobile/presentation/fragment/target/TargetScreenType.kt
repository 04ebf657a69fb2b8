/*
 * Parcelable variants choosing what the target screen works on, read from the "screen_type"
 * argument and given to TargetViewModel when it is created.
 */
package com.garvetor.dmarketmobile.presentation.fragment.target

import android.os.Parcelable
import com.garvetor.dmarketmobile.model.AppraiseTargetDetails
import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType
import kotlinx.parcelize.Parcelize

sealed class TargetScreenType : Parcelable {

    @Parcelize
    class AppraiseTarget(
        val targetState: Parcelable,
        val appraiseTargetDetails: AppraiseTargetDetails,
    ) : TargetScreenType()

    @Parcelize
    data class CreateFromMarket(val itemSelectionType: ItemSelectionType) : TargetScreenType()

    @Parcelize
    data class Manage(val itemSelectionType: ItemSelectionType) : TargetScreenType()

    @Parcelize
    data class Item(val item: com.garvetor.dmarketmobile.model.Item) : TargetScreenType()

    @Parcelize
    data class Selection(val itemSelectionType: ItemSelectionType) : TargetScreenType()

    /**
     * Names an existing target by its id together with its game id.
     */
    @Parcelize
    data class Edit(val targetId: String, val gameId: String) : TargetScreenType()
}
