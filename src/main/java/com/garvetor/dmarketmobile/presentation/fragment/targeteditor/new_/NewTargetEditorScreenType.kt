/*
 * Defines a closed, parcelable set of modes for a target editor screen so the chosen mode can
 * travel in a Bundle: one mode carries a saved target state with appraisal details, and two carry
 * an item selection type.
 */
package com.garvetor.dmarketmobile.presentation.fragment.targeteditor.new_

import android.os.Parcelable
import com.garvetor.dmarketmobile.model.AppraiseTargetDetails
import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType
import kotlinx.parcelize.Parcelize

sealed class NewTargetEditorScreenType : Parcelable {

    /**
     * A plain class rather than a data class, so two instances are equal only when they are the
     * same object.
     */
    @Parcelize
    class TargetDetailsState(
        val targetState: Parcelable,
        val appraiseTargetDetails: AppraiseTargetDetails
    ) : NewTargetEditorScreenType()

    @Parcelize
    data class CreateFromMarket(
        val itemSelectionType: ItemSelectionType
    ) : NewTargetEditorScreenType()

    @Parcelize
    data class Manage(
        val itemSelectionType: ItemSelectionType
    ) : NewTargetEditorScreenType()

}
