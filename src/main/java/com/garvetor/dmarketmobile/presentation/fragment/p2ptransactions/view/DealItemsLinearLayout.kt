package com.garvetor.dmarketmobile.presentation.fragment.p2ptransactions.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.facebook.drawee.view.SimpleDraweeView

/**
 * A row with the icons of the items in one deal, one square image per icon, in list order.
 */
class DealItemsLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    /**
     * Shows one image per source. Images already added are reused, so a recycled row only adds or
     * removes the difference.
     */
    fun setItemIcons(iconSources: List<String>) {
        while (childCount > iconSources.size) {
            removeViewAt(childCount - 1)
        }
        while (childCount < iconSources.size) {
            val iconView = SimpleDraweeView(context).apply {
                // The height follows the row; the width follows the height.
                aspectRatio = 1f
            }
            addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        iconSources.forEachIndexed { index, iconSource ->
            (getChildAt(index) as SimpleDraweeView).setImageURI(iconSource)
        }
    }
}
