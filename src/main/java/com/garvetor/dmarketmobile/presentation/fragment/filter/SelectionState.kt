package com.garvetor.dmarketmobile.presentation.fragment.filter

import androidx.annotation.DrawableRes
import com.garvetor.dmarketmobile.R

/**
 * Whether a filter choice is picked: SEMI_SELECTED when only some of its nested choices are.
 * iconRes is the check box drawn in the choice row.
 */
enum class SelectionState(@DrawableRes val iconRes: Int) {
    SELECTED(R.drawable.ic_checkbox_selected),
    SEMI_SELECTED(R.drawable.ic_checkbox_semi_selected),
    UNSELECTED(R.drawable.ic_checkbox_unselected),
}
