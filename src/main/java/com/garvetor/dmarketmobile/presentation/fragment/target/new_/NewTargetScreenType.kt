/*
 * Lists the ways a new-target screen can be opened, each case carrying its own inputs. Every case
 * is @Parcelize, so the sealed type can travel in a Bundle or as a navigation argument.
 */
package com.garvetor.dmarketmobile.presentation.fragment.target.new_

import android.os.Parcelable
import com.garvetor.dmarketmobile.model.AppraiseTargetDetails
import com.garvetor.dmarketmobile.model.ListOptions
import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType
import kotlinx.parcelize.Parcelize

sealed class NewTargetScreenType : Parcelable {
    @Parcelize
    data class Manage(val itemSelectionType: ItemSelectionType) : NewTargetScreenType()

    @Parcelize
    data class Item(val item: com.garvetor.dmarketmobile.model.Item) : NewTargetScreenType()

    @Parcelize
    data class Selection(
        val itemSelectionType: ItemSelectionType,
        val gameId: String?,
        val filter: ListOptions?
    ) : NewTargetScreenType()

    @Parcelize
    data class Edit(val targetId: String, val gameId: String) : NewTargetScreenType()

    /**
     * Carries two Long counts: the number of targets to create and the user's current target
     * count.
     */
    @Parcelize
    data class CreateFromMarket(
        val itemSelectionType: ItemSelectionType,
        val targetToCreateCount: Long,
        val userTargetCount: Long
    ) : NewTargetScreenType()

    /**
     * This is a plain class, not a data class, so equals compares by identity. targetState is
     * typed only as Parcelable.
     */
    @Parcelize
    class TargetWithDetails(
        val targetState: Parcelable,
        val appraiseTargetDetails: AppraiseTargetDetails,
    ) : NewTargetScreenType()
}
