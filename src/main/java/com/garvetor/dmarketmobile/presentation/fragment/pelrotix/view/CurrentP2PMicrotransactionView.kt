package com.garvetor.dmarketmobile.presentation.fragment.pelrotix.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources3.LayoutIds

/**
 * The current microtransaction of a P2P deal: its icon, title, amount, currency and balance, laid
 * out from view_p2p_microtransaction_current.
 */
class CurrentP2PMicrotransactionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // The layout's root is a merge, so its children become this view's children.
        LayoutInflater.from(context).inflate(LayoutIds.view_p2p_microtransaction_current, this, true)
    }
}
